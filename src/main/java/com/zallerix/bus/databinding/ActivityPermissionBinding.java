/*
 * Binds the views of the activity_permission layout into one object of final fields. The inflate
 * overloads inflate the layout, optionally add it to a parent, and pass the root to bind. bind
 * looks up five child views by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Once built, the binding holds direct references, so callers reach the
 * views without further lookups, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.zallerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jbase.base.view.FakeStatusBar;
import com.noober.background.view.BLLinearLayout;
import com.zallerix.bus.R;

import unnamed.StringDecoder;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final FrameLayout tipsLayout;

  @NonNull
  public final ImageView permissionImage;

  @NonNull
  public final BLLinearLayout blackLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView permissionDescription;

  public ActivityPermissionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull FrameLayout tipsLayout,
      @NonNull ImageView permissionImage, @NonNull BLLinearLayout blackLayout,
      @NonNull ConstraintLayout container, @NonNull TextView permissionDescription) {
    this.rootLayout = rootLayout;
    this.fakeStatusBar = fakeStatusBar;
    this.tipsLayout = tipsLayout;
    this.permissionImage = permissionImage;
    this.blackLayout = blackLayout;
    this.container = container;
    this.permissionDescription = permissionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching, so the root's layout_
    // attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent; a given parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_tips;
      FrameLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.iv_permisssion;
      ImageView permissionImage = rootView.findViewById(id);
      if (permissionImage == null) {
        break missingId;
      }

      id = R.id.ll_black;
      BLLinearLayout blackLayout = rootView.findViewById(id);
      if (blackLayout == null) {
        break missingId;
      }

      // No lookup is done here: the root itself serves as container, so container and rootLayout
      // hold the same view, and the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_permission_description;
      TextView permissionDescription = rootView.findViewById(id);
      if (permissionDescription == null) {
        break missingId;
      }

      return new ActivityPermissionBinding((ConstraintLayout) rootView, fakeStatusBar, tipsLayout,
          permissionImage, blackLayout, container, permissionDescription);
    }
    // Reached only through a break, so id names a view that was missing; for example, with
    // fake_status_bar found but fl_tips absent, the message ends with the full resource name of
    // fl_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
