/*
 * Connects the activity_bus_info layout to typed fields so callers do not repeat id lookups.
 * Control runs from inflate(inflater) to inflate(inflater, parent, attach) to bind and then to the
 * constructor. The layout is inflated detached and optionally added to a parent. Then bind finds
 * 28 child views by id in a fixed order and passes them, together with the root cast to
 * ConstraintLayout, to the constructor. Every field is final and set once, so an instance reflects
 * exactly one inflated view tree. A missing id ends bind with a NullPointerException whose message
 * ends in that id's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jbase.base.view.FakeStatusBar;
import com.jbase.base.view.MyHorizontalScrollView;
import com.jbase.base.view.textview.MarqueeTextView;
import com.jbase.base.view.textview.MediumTextView;
import com.jbase.base.view.textview.RegularTextView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLRelativeLayout;
import com.zallerix.bus.R;
import com.zallerix.bus.view.BusLineView;

import unnamed.StringDecoder;

/**
 * 线路详情
 */
public final class ActivityBusInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it is given to this type only after every
   * child lookup succeeds, so a root of another class fails late, with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BusLineView busLineView;

  @NonNull
  public final BLConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clLine1;

  @NonNull
  public final ConstraintLayout clLine2;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final FrameLayout flTopAd;

  @NonNull
  public final MyHorizontalScrollView hScrollView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIconRight;

  @NonNull
  public final ImageView ivReverse;

  @NonNull
  public final ImageView ivSegmentIcon;

  @NonNull
  public final LinearLayout llBusTime;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llScrollView;

  @NonNull
  public final BLRelativeLayout llTitle;

  @NonNull
  public final LottieAnimationView lottieAnim1;

  @NonNull
  public final LottieAnimationView lottieAnim2;

  @NonNull
  public final TextView tvBusArriveTime1;

  @NonNull
  public final TextView tvBusArriveTime2;

  @NonNull
  public final TextView tvBusEndTime;

  @NonNull
  public final RegularTextView tvBusNumber;

  @NonNull
  public final TextView tvBusStartTime;

  @NonNull
  public final MediumTextView tvBusState1;

  @NonNull
  public final MediumTextView tvBusState2;

  @NonNull
  public final TextView tvBusStation;

  @NonNull
  public final MarqueeTextView tvEndBusLine;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final MarqueeTextView tvStaBusLine;

  public ActivityBusInfoBinding(@NonNull ConstraintLayout root, @NonNull BusLineView busLineView,
      @NonNull BLConstraintLayout clCard, @NonNull ConstraintLayout clLine1,
      @NonNull ConstraintLayout clLine2, @NonNull FakeStatusBar fakeStatusBar,
      @NonNull FrameLayout flTopAd, @NonNull MyHorizontalScrollView hScrollView,
      @NonNull ImageView ivBack, @NonNull ImageView ivIconRight, @NonNull ImageView ivReverse,
      @NonNull ImageView ivSegmentIcon, @NonNull LinearLayout llBusTime,
      @NonNull LinearLayout llCard, @NonNull LinearLayout llScrollView,
      @NonNull BLRelativeLayout llTitle, @NonNull LottieAnimationView lottieAnim1,
      @NonNull LottieAnimationView lottieAnim2, @NonNull TextView tvBusArriveTime1,
      @NonNull TextView tvBusArriveTime2, @NonNull TextView tvBusEndTime,
      @NonNull RegularTextView tvBusNumber, @NonNull TextView tvBusStartTime,
      @NonNull MediumTextView tvBusState1, @NonNull MediumTextView tvBusState2,
      @NonNull TextView tvBusStation, @NonNull MarqueeTextView tvEndBusLine,
      @NonNull TextView tvMoney, @NonNull MarqueeTextView tvStaBusLine) {
    this.root = root;
    this.busLineView = busLineView;
    this.clCard = clCard;
    this.clLine1 = clLine1;
    this.clLine2 = clLine2;
    this.fakeStatusBar = fakeStatusBar;
    this.flTopAd = flTopAd;
    this.hScrollView = hScrollView;
    this.ivBack = ivBack;
    this.ivIconRight = ivIconRight;
    this.ivReverse = ivReverse;
    this.ivSegmentIcon = ivSegmentIcon;
    this.llBusTime = llBusTime;
    this.llCard = llCard;
    this.llScrollView = llScrollView;
    this.llTitle = llTitle;
    this.lottieAnim1 = lottieAnim1;
    this.lottieAnim2 = lottieAnim2;
    this.tvBusArriveTime1 = tvBusArriveTime1;
    this.tvBusArriveTime2 = tvBusArriveTime2;
    this.tvBusEndTime = tvBusEndTime;
    this.tvBusNumber = tvBusNumber;
    this.tvBusStartTime = tvBusStartTime;
    this.tvBusState1 = tvBusState1;
    this.tvBusState2 = tvBusState2;
    this.tvBusStation = tvBusStation;
    this.tvEndBusLine = tvEndBusLine;
    this.tvMoney = tvMoney;
    this.tvStaBusLine = tvStaBusLine;
  }

  /**
   * Returns the same object bind received, so the tree produced by inflate and the fields below it
   * always belong together.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays unattached until the
   * caller places it.
   */
  @NonNull
  public static ActivityBusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when attaching, addView is called on it,
   * so it must be non-null.
   */
  @NonNull
  public static ActivityBusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout's own root instead of
    // parent. A non-null parent still supplies the layout params for that root, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_bus_info, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params generated during
      // inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails, the root is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree holds all required ids, not only on views
   * created by inflate. rootView itself must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityBusInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Each null check breaks out of this labeled block, skipping the return and landing on the
    // exception code below. The return is reached only when all 28 views were found.
    missingId: {
      id = R.id.busLineView;
      // findViewById checks rootView and then its descendants and returns the first match, so a
      // repeated id binds whichever view comes first. A match of a different class throws
      // ClassCastException here, not the NullPointerException below.
      BusLineView busLineView = (BusLineView) rootView.findViewById(id);
      if (busLineView == null) {
        break missingId;
      }

      id = R.id.clCard;
      BLConstraintLayout clCard = (BLConstraintLayout) rootView.findViewById(id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.clLine1;
      ConstraintLayout clLine1 = (ConstraintLayout) rootView.findViewById(id);
      if (clLine1 == null) {
        break missingId;
      }

      id = R.id.clLine2;
      ConstraintLayout clLine2 = (ConstraintLayout) rootView.findViewById(id);
      if (clLine2 == null) {
        break missingId;
      }

      // The id fake_status_bar differs from the field name fakeStatusBar, as do iv_back,
      // iv_icon_right, iv_segment_icon, fl_top_ad and ll_title. Renaming an id in the layout means
      // changing the constant in its lookup, not the field.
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

      id = R.id.hScrollView;
      MyHorizontalScrollView hScrollView = (MyHorizontalScrollView) rootView.findViewById(id);
      if (hScrollView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon_right;
      ImageView ivIconRight = (ImageView) rootView.findViewById(id);
      if (ivIconRight == null) {
        break missingId;
      }

      id = R.id.ivReverse;
      ImageView ivReverse = (ImageView) rootView.findViewById(id);
      if (ivReverse == null) {
        break missingId;
      }

      id = R.id.iv_segment_icon;
      ImageView ivSegmentIcon = (ImageView) rootView.findViewById(id);
      if (ivSegmentIcon == null) {
        break missingId;
      }

      id = R.id.llBusTime;
      LinearLayout llBusTime = (LinearLayout) rootView.findViewById(id);
      if (llBusTime == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = (LinearLayout) rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.llScrollView;
      LinearLayout llScrollView = (LinearLayout) rootView.findViewById(id);
      if (llScrollView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      BLRelativeLayout llTitle = (BLRelativeLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lottieAnim1;
      LottieAnimationView lottieAnim1 = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnim1 == null) {
        break missingId;
      }

      id = R.id.lottieAnim2;
      LottieAnimationView lottieAnim2 = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnim2 == null) {
        break missingId;
      }

      id = R.id.tvBusArriveTime1;
      TextView tvBusArriveTime1 = (TextView) rootView.findViewById(id);
      if (tvBusArriveTime1 == null) {
        break missingId;
      }

      id = R.id.tvBusArriveTime2;
      TextView tvBusArriveTime2 = (TextView) rootView.findViewById(id);
      if (tvBusArriveTime2 == null) {
        break missingId;
      }

      id = R.id.tvBusEndTime;
      TextView tvBusEndTime = (TextView) rootView.findViewById(id);
      if (tvBusEndTime == null) {
        break missingId;
      }

      id = R.id.tvBusNumber;
      RegularTextView tvBusNumber = (RegularTextView) rootView.findViewById(id);
      if (tvBusNumber == null) {
        break missingId;
      }

      id = R.id.tvBusStartTime;
      TextView tvBusStartTime = (TextView) rootView.findViewById(id);
      if (tvBusStartTime == null) {
        break missingId;
      }

      id = R.id.tvBusState1;
      MediumTextView tvBusState1 = (MediumTextView) rootView.findViewById(id);
      if (tvBusState1 == null) {
        break missingId;
      }

      id = R.id.tvBusState2;
      MediumTextView tvBusState2 = (MediumTextView) rootView.findViewById(id);
      if (tvBusState2 == null) {
        break missingId;
      }

      id = R.id.tvBusStation;
      TextView tvBusStation = (TextView) rootView.findViewById(id);
      if (tvBusStation == null) {
        break missingId;
      }

      id = R.id.tvEndBusLine;
      MarqueeTextView tvEndBusLine = (MarqueeTextView) rootView.findViewById(id);
      if (tvEndBusLine == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // Last lookup. Order matters only for error reporting: if tvMoney and tvStaBusLine are both
      // missing, id still holds tvMoney's id when the block is left, so only that one is named.
      id = R.id.tvStaBusLine;
      MarqueeTextView tvStaBusLine = (MarqueeTextView) rootView.findViewById(id);
      if (tvStaBusLine == null) {
        break missingId;
      }

      // Casting here rather than at entry means a wrong root class is detected only after all
      // child lookups pass.
      return new ActivityBusInfoBinding((ConstraintLayout) rootView, busLineView, clCard, clLine1,
          clLine2, fakeStatusBar, flTopAd, hScrollView, ivBack, ivIconRight, ivReverse,
          ivSegmentIcon, llBusTime, llCard, llScrollView, llTitle, lottieAnim1, lottieAnim2,
          tvBusArriveTime1, tvBusArriveTime2, tvBusEndTime, tvBusNumber, tvBusStartTime,
          tvBusState1, tvBusState2, tvBusStation, tvEndBusLine, tvMoney, tvStaBusLine);
    }
    // getResourceName yields the package:type/entry form, so a missing tvMoney produces a name
    // ending in id/tvMoney. If id has no resource entry, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string returned by StringDecoder.decode with the resource name appended,
    // so the log shows which id was absent.
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
