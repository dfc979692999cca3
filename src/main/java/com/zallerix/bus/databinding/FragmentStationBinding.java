/*
 * getRoot returns the public rootLayout field as is; with no constructor or bind, it stays null
 * until a caller assigns it.
 */
package com.zallerix.bus.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Station page
 */
public final class FragmentStationBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
