/*
 * getRoot returns the public BLConstraintLayout root, which nothing in this class assigns, so
 * callers set it first.
 */
package com.zallerix.bus.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;

public final class ItemNfcMeBinding implements ViewBinding {
  @NonNull
  public BLConstraintLayout rootLayout;

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootLayout;
  }
}
