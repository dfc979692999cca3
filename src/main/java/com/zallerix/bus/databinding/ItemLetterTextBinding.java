/*
 * Exposes a FakeBoldTextView root through getRoot; the public field is never set here, so it
 * starts null.
 */
package com.zallerix.bus.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyridor.yun.common.base.view.FakeBoldTextView;

public final class ItemLetterTextBinding implements ViewBinding {
  @NonNull
  public FakeBoldTextView rootLayout;

  @Override
  @NonNull
  public FakeBoldTextView getRoot() {
    return rootLayout;
  }
}
