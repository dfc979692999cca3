/*
 * Binds a list screen's eight child views and its BLConstraintLayout root into final fields. bind
 * looks each id up in a fixed order and leaves the labelled block at the first one findViewById
 * cannot find. It then throws a NullPointerException carrying that id's resource name, and the
 * constructor runs only after all eight lookups succeed. No inflate method is present, so the
 * caller must supply an already inflated view tree.
 */
package com.zallerix.bus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jbase.base.view.textview.MarqueeTextView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.zallerix.bus.R;

import unnamed.StringDecoder;

public final class FragmentNearListBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivNoPermission;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLRelativeLayout rlTips;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final BLTextView tvSearch;

  @NonNull
  public final BLTextView tvTipsBtn;

  @NonNull
  public final MarqueeTextView tvTipsText;

  /**
   * Stores the nine views unchecked; bind is the path that ensures each one is non-null.
   */
  public FragmentNearListBinding(@NonNull BLConstraintLayout rootLayout,
      @NonNull ImageView ivNoPermission, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull BLRelativeLayout rlTips,
      @NonNull TextView tvEmpty, @NonNull BLTextView tvSearch, @NonNull BLTextView tvTipsBtn,
      @NonNull MarqueeTextView tvTipsText) {
    this.rootLayout = rootLayout;
    this.ivNoPermission = ivNoPermission;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.rlTips = rlTips;
    this.tvEmpty = tvEmpty;
    this.tvSearch = tvSearch;
    this.tvTipsBtn = tvTipsBtn;
    this.tvTipsText = tvTipsText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * findViewById also checks rootView itself, and a child whose class differs from the declared
   * type throws ClassCastException at the assignment.
   */
  @NonNull
  public static FragmentNearListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout lacking both iv_no_permission and later ids reports
      // iv_no_permission.
      id = R.id.iv_no_permission;
      ImageView ivNoPermission = rootView.findViewById(id);
      if (ivNoPermission == null) {
        break missingId;
      }

      // The ids mix naming styles, such as llEmpty beside tv_search; each R.id name must match the
      // layout's id exactly, since R.id fields are generated from those ids.
      id = R.id.llEmpty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlTips;
      BLRelativeLayout rlTips = rootView.findViewById(id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search;
      BLTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_tips_btn;
      BLTextView tvTipsBtn = rootView.findViewById(id);
      if (tvTipsBtn == null) {
        break missingId;
      }

      id = R.id.tv_tips_text;
      MarqueeTextView tvTipsText = rootView.findViewById(id);
      if (tvTipsText == null) {
        break missingId;
      }

      // A root that is not a BLConstraintLayout throws ClassCastException here, even though every
      // child was found.
      return new FragmentNearListBinding((BLConstraintLayout) rootView, ivNoPermission, llEmpty,
          recyclerView, rlTips, tvEmpty, tvSearch, tvTipsBtn, tvTipsText);
    }
    // Only reached by a break, so id always names a view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
