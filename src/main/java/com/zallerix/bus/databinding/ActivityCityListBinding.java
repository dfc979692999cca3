/*
 * Connects the activity_city_list layout to typed fields. inflate creates the view tree detached
 * and can add it to a parent. bind then finds 10 child views by id, among them a BLEditText and
 * two RecyclerViews, and the constructor stores them with the root ConstraintLayout in final
 * fields. A missing id makes bind throw a NullPointerException that names that id.
 */
package com.zallerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jbase.base.view.FakeStatusBar;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLRelativeLayout;
import com.zallerix.bus.R;

import unnamed.StringDecoder;

/**
 * 城市列表
 */
public final class ActivityCityListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BLConstraintLayout blCitySearch;

  @NonNull
  public final BLEditText edtSearch;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final BLRelativeLayout llSearch;

  @NonNull
  public final RecyclerView rvCityList;

  @NonNull
  public final RecyclerView rvCitySearch;

  @NonNull
  public final TextView tv1;

  /**
   * Stores arguments unchecked, root first and then in bind's lookup order. The three ImageView
   * and the two RecyclerView parameters can be swapped without a compile error, which would bind
   * views to the wrong fields.
   */
  public ActivityCityListBinding(@NonNull ConstraintLayout root,
      @NonNull BLConstraintLayout blCitySearch, @NonNull BLEditText edtSearch,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull ImageView ivBack, @NonNull ImageView ivCancel,
      @NonNull ImageView ivSearchIcon, @NonNull BLRelativeLayout llSearch,
      @NonNull RecyclerView rvCityList, @NonNull RecyclerView rvCitySearch, @NonNull TextView tv1) {
    this.root = root;
    this.blCitySearch = blCitySearch;
    this.edtSearch = edtSearch;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivSearchIcon = ivSearchIcon;
    this.llSearch = llSearch;
    this.rvCityList = rvCityList;
    this.rvCitySearch = rvCitySearch;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, the same one inflate produced.
    return root;
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose tree holds all ten ids; the cast to ConstraintLayout
   * happens only after every lookup passes.
   */
  @NonNull
  public static ActivityCityListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // A break skips the return and reaches the exception code, so all ten lookups must succeed for
    // a binding to be returned.
    missingId: {
      // The field blCitySearch comes from id BLCitySearch. Because the case differs, match the id,
      // not the field name, when editing the layout.
      id = R.id.BLCitySearch;
      // findViewById returns rootView or the first matching descendant. A view of a different
      // class under this id throws ClassCastException, not the NullPointerException below.
      BLConstraintLayout blCitySearch = (BLConstraintLayout) rootView.findViewById(id);
      if (blCitySearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      BLEditText edtSearch = (BLEditText) rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = (FakeStatusBar) rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = (ImageView) rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_search;
      BLRelativeLayout llSearch = (BLRelativeLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvCityList;
      RecyclerView rvCityList = (RecyclerView) rootView.findViewById(id);
      if (rvCityList == null) {
        break missingId;
      }

      id = R.id.rvCitySearch;
      RecyclerView rvCitySearch = (RecyclerView) rootView.findViewById(id);
      if (rvCitySearch == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      return new ActivityCityListBinding((ConstraintLayout) rootView, blCitySearch, edtSearch,
          fakeStatusBar, ivBack, ivCancel, ivSearchIcon, llSearch, rvCityList, rvCitySearch, tv1);
    }
    // If tv1 is the only missing view, the name ends in id/tv1. getResourceName throws
    // Resources.NotFoundException when id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.decode result followed by the resource name of the absent
    // id.
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
