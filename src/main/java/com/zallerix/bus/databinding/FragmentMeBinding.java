/*
 * Keeps the root ConstraintLayout in a mutable public field that getRoot returns; the class never
 * assigns it, so it starts null.
 */
package com.zallerix.bus.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Me
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
