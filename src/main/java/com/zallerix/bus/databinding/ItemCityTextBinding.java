/*
 * The root here is a single TextView held in a public field; getRoot returns it unassigned by this
 * class.
 */
package com.zallerix.bus.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCityTextBinding implements ViewBinding {
  @NonNull
  public TextView rootLayout;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootLayout;
  }
}
