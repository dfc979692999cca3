/*
 * Connects the activity_bus_search_list layout to typed fields. inflate loads the layout detached
 * and can add it to a parent. bind then looks up 18 child views by id, among them a BLEditText,
 * two RecyclerViews and several image and text views, and passes them with the root
 * ConstraintLayout to the constructor. Fields are final and assigned once, so a binding stays tied
 * to the one tree it was built from. The first id not found ends bind with a NullPointerException
 * carrying that id's resource name.
 */
package com.zallerix.bus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jbase.base.view.FakeStatusBar;
import com.jbase.base.view.textview.RegularTextView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLRelativeLayout;
import com.zallerix.bus.R;

import unnamed.StringDecoder;

/**
 * 搜索
 */
public final class ActivityBusSearchListBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts its argument to this type only after all child
   * lookups succeed, so a root of another class fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BLEditText edtSearch;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final FrameLayout flTopAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Found by id iverror, just as tvError is found by tverror. The case differs from the field
   * names, so search the layout for the id, not the field.
   */
  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout lSearch;

  @NonNull
  public final LinearLayout llEmpty1;

  @NonNull
  public final LinearLayout llEmpty2;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final BLRelativeLayout llSearch;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RegularTextView tvHistory;

  @NonNull
  public final RegularTextView tvHistory2;

  @NonNull
  public final RegularTextView tvHistory3;

  @NonNull
  public final TextView tvError;

  /**
   * Stores arguments unchecked, root first and then in bind's lookup order. ImageView,
   * LinearLayout, RecyclerView and RegularTextView parameters each repeat, so two swapped
   * arguments of one type still compile.
   */
  public ActivityBusSearchListBinding(@NonNull ConstraintLayout root, @NonNull BLEditText edtSearch,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull FrameLayout flTopAd,
      @NonNull ImageView ivBack, @NonNull ImageView ivCancel, @NonNull ImageView ivSearchIcon,
      @NonNull ImageView ivError, @NonNull LinearLayout lSearch, @NonNull LinearLayout llEmpty1,
      @NonNull LinearLayout llEmpty2, @NonNull LinearLayout llHistory,
      @NonNull BLRelativeLayout llSearch, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvSearch, @NonNull RegularTextView tvHistory,
      @NonNull RegularTextView tvHistory2, @NonNull RegularTextView tvHistory3,
      @NonNull TextView tvError) {
    this.root = root;
    this.edtSearch = edtSearch;
    this.fakeStatusBar = fakeStatusBar;
    this.flTopAd = flTopAd;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivSearchIcon = ivSearchIcon;
    this.ivError = ivError;
    this.lSearch = lSearch;
    this.llEmpty1 = llEmpty1;
    this.llEmpty2 = llEmpty2;
    this.llHistory = llHistory;
    this.llSearch = llSearch;
    this.rvHistory = rvHistory;
    this.rvSearch = rvSearch;
    this.tvHistory = tvHistory;
    this.tvHistory2 = tvHistory2;
    this.tvHistory3 = tvHistory3;
    this.tvError = tvError;
  }

  /**
   * Returns the root passed to bind, which is the same object inflate produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root is returned unattached and without parent-derived layout params.
   */
  @NonNull
  public static ActivityBusSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; otherwise
   * it may be null.
   */
  @NonNull
  public static ActivityBusSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root rather than parent, while
    // parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_bus_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBusSearchListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Every break jumps to the code after this block. The return inside runs only when all 18
    // views were found.
    missingId: {
      id = R.id.edtSearch;
      // findViewById matches rootView itself or the first matching descendant. A view with this id
      // but a different class throws ClassCastException instead of the NullPointerException below.
      BLEditText edtSearch = (BLEditText) rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = (FakeStatusBar) rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_top_ad;
      FrameLayout flTopAd = (FrameLayout) rootView.findViewById(id);
      if (flTopAd == null) {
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

      id = R.id.iverror;
      ImageView ivError = (ImageView) rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      // l_Search and ll_search are distinct ids: the first is bound as a LinearLayout to lSearch,
      // the second as a BLRelativeLayout to llSearch. They differ only in letters and case, so
      // keep them apart when editing the layout.
      id = R.id.l_Search;
      LinearLayout lSearch = (LinearLayout) rootView.findViewById(id);
      if (lSearch == null) {
        break missingId;
      }

      id = R.id.llEmpty1;
      LinearLayout llEmpty1 = (LinearLayout) rootView.findViewById(id);
      if (llEmpty1 == null) {
        break missingId;
      }

      id = R.id.llEmpty2;
      LinearLayout llEmpty2 = (LinearLayout) rootView.findViewById(id);
      if (llEmpty2 == null) {
        break missingId;
      }

      id = R.id.ll_History;
      LinearLayout llHistory = (LinearLayout) rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_search;
      BLRelativeLayout llSearch = (BLRelativeLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = (RecyclerView) rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = (RecyclerView) rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      RegularTextView tvHistory = (RegularTextView) rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvHistory2;
      RegularTextView tvHistory2 = (RegularTextView) rootView.findViewById(id);
      if (tvHistory2 == null) {
        break missingId;
      }

      id = R.id.tvHistory3;
      RegularTextView tvHistory3 = (RegularTextView) rootView.findViewById(id);
      if (tvHistory3 == null) {
        break missingId;
      }

      // Last lookup. If tvHistory3 and tverror are both missing, id still holds tvHistory3's id
      // when the block is left, so only that name is reported.
      id = R.id.tverror;
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      return new ActivityBusSearchListBinding((ConstraintLayout) rootView, edtSearch, fakeStatusBar,
          flTopAd, ivBack, ivCancel, ivSearchIcon, ivError, lSearch, llEmpty1, llEmpty2, llHistory,
          llSearch, rvHistory, rvSearch, tvHistory, tvHistory2, tvHistory3, tvError);
    }
    // getResourceName gives the package:type/entry form, ending in id/tverror when tvError is
    // missing. It throws Resources.NotFoundException if id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.decode result with that resource name appended.
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
