/*
 * Binds the home layout's twenty child views, found by id, together with its ConstraintLayout root
 * into one object of final fields. bind is the only factory: it looks the ids up in a fixed order
 * and stops at the first one that is missing. It then throws a NullPointerException whose message
 * carries that id's resource name. Only when all twenty are found does it cast the root and call
 * the constructor. Inflation is left to the caller, who passes an already built view tree to bind.
 */
package com.zallerix.bus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jbase.base.view.FakeStatusBar;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.zallerix.bus.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import unnamed.StringDecoder;

/**
 * Home page
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Named like bind's parameter, but holds the same object cast to ConstraintLayout; getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Banner and CircleIndicator come from the youth banner library; this binding only keeps
   * references and does not connect the indicator to the banner.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final BLConstraintLayout alipayLayout;

  @NonNull
  public final BLConstraintLayout wechatpayLayout;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final AppCompatImageView ivBusEntrance;

  @NonNull
  public final AppCompatImageView ivBusNfcEntrance;

  @NonNull
  public final AppCompatImageView ivKefu;

  @NonNull
  public final AppCompatImageView ivNfcCard;

  @NonNull
  public final AppCompatTextView tvAlipayTips;

  @NonNull
  public final AppCompatTextView tvAlipayTitle;

  @NonNull
  public final BLTextView tvBusNfcAdd;

  @NonNull
  public final AppCompatTextView tvBusNfcName;

  @NonNull
  public final AppCompatTextView tvBusNfcRemark;

  @NonNull
  public final AppCompatTextView tvBusNfcTips;

  @NonNull
  public final BLTextView tvCity;

  @NonNull
  public final AppCompatTextView tvPayTips;

  @NonNull
  public final BLTextView tvSearchBus;

  @NonNull
  public final AppCompatTextView tvWechatpayTips;

  @NonNull
  public final AppCompatTextView tvWechatpayTitle;

  /**
   * Assigns each argument as given, with no null or type checks; the positional order must match
   * the fields, and bind passes them in exactly that order.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull CircleIndicator circleIndicator, @NonNull BLConstraintLayout alipayLayout,
      @NonNull BLConstraintLayout wechatpayLayout, @NonNull FakeStatusBar fakeStatusBar,
      @NonNull AppCompatImageView ivBusEntrance, @NonNull AppCompatImageView ivBusNfcEntrance,
      @NonNull AppCompatImageView ivKefu, @NonNull AppCompatImageView ivNfcCard,
      @NonNull AppCompatTextView tvAlipayTips, @NonNull AppCompatTextView tvAlipayTitle,
      @NonNull BLTextView tvBusNfcAdd, @NonNull AppCompatTextView tvBusNfcName,
      @NonNull AppCompatTextView tvBusNfcRemark, @NonNull AppCompatTextView tvBusNfcTips,
      @NonNull BLTextView tvCity, @NonNull AppCompatTextView tvPayTips,
      @NonNull BLTextView tvSearchBus, @NonNull AppCompatTextView tvWechatpayTips,
      @NonNull AppCompatTextView tvWechatpayTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.circleIndicator = circleIndicator;
    this.alipayLayout = alipayLayout;
    this.wechatpayLayout = wechatpayLayout;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBusEntrance = ivBusEntrance;
    this.ivBusNfcEntrance = ivBusNfcEntrance;
    this.ivKefu = ivKefu;
    this.ivNfcCard = ivNfcCard;
    this.tvAlipayTips = tvAlipayTips;
    this.tvAlipayTitle = tvAlipayTitle;
    this.tvBusNfcAdd = tvBusNfcAdd;
    this.tvBusNfcName = tvBusNfcName;
    this.tvBusNfcRemark = tvBusNfcRemark;
    this.tvBusNfcTips = tvBusNfcTips;
    this.tvCity = tvCity;
    this.tvPayTips = tvPayTips;
    this.tvSearchBus = tvSearchBus;
    this.tvWechatpayTips = tvWechatpayTips;
    this.tvWechatpayTitle = tvWechatpayTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the home layout's root. findViewById searches rootView itself and then its
   * descendants and returns the first match, so a duplicated id binds whichever view comes first
   * in the tree.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The banner lookup runs first, so if several views are missing the exception names banner
      // rather than a later id.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      // findViewById is generic and the cast to the declared type happens at this assignment, so a
      // view with the right id but another class throws ClassCastException here instead of
      // yielding null.
      id = R.id.constraint_alipay;
      BLConstraintLayout alipayLayout = rootView.findViewById(id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.constraint_wechatpay;
      BLConstraintLayout wechatpayLayout = rootView.findViewById(id);
      if (wechatpayLayout == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_bus_entrance;
      AppCompatImageView ivBusEntrance = rootView.findViewById(id);
      if (ivBusEntrance == null) {
        break missingId;
      }

      id = R.id.iv_bus_nfc_entrance;
      AppCompatImageView ivBusNfcEntrance = rootView.findViewById(id);
      if (ivBusNfcEntrance == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      AppCompatImageView ivKefu = rootView.findViewById(id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_nfc_card;
      AppCompatImageView ivNfcCard = rootView.findViewById(id);
      if (ivNfcCard == null) {
        break missingId;
      }

      id = R.id.tv_alipay_tips;
      AppCompatTextView tvAlipayTips = rootView.findViewById(id);
      if (tvAlipayTips == null) {
        break missingId;
      }

      id = R.id.tv_alipay_title;
      AppCompatTextView tvAlipayTitle = rootView.findViewById(id);
      if (tvAlipayTitle == null) {
        break missingId;
      }

      // tv_bus_nfc_add, tv_city and tv_search_bus must be BLTextView instances in the layout,
      // unlike the neighbouring text ids declared as AppCompatTextView.
      id = R.id.tv_bus_nfc_add;
      BLTextView tvBusNfcAdd = rootView.findViewById(id);
      if (tvBusNfcAdd == null) {
        break missingId;
      }

      id = R.id.tv_bus_nfc_name;
      AppCompatTextView tvBusNfcName = rootView.findViewById(id);
      if (tvBusNfcName == null) {
        break missingId;
      }

      id = R.id.tv_bus_nfc_remark;
      AppCompatTextView tvBusNfcRemark = rootView.findViewById(id);
      if (tvBusNfcRemark == null) {
        break missingId;
      }

      id = R.id.tv_bus_nfc_tips;
      AppCompatTextView tvBusNfcTips = rootView.findViewById(id);
      if (tvBusNfcTips == null) {
        break missingId;
      }

      id = R.id.tv_city;
      BLTextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_pay_tips;
      AppCompatTextView tvPayTips = rootView.findViewById(id);
      if (tvPayTips == null) {
        break missingId;
      }

      id = R.id.tv_search_bus;
      BLTextView tvSearchBus = rootView.findViewById(id);
      if (tvSearchBus == null) {
        break missingId;
      }

      id = R.id.tv_wechatpay_tips;
      AppCompatTextView tvWechatpayTips = rootView.findViewById(id);
      if (tvWechatpayTips == null) {
        break missingId;
      }

      // Last of the twenty checks; passing it means every field of the binding can be filled with
      // a non-null view.
      id = R.id.tv_wechatpay_title;
      AppCompatTextView tvWechatpayTitle = rootView.findViewById(id);
      if (tvWechatpayTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here, not the NullPointerException below.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, circleIndicator,
          alipayLayout, wechatpayLayout, fakeStatusBar, ivBusEntrance, ivBusNfcEntrance, ivKefu,
          ivNfcCard, tvAlipayTips, tvAlipayTitle, tvBusNfcAdd, tvBusNfcName, tvBusNfcRemark,
          tvBusNfcTips, tvCity, tvPayTips, tvSearchBus, tvWechatpayTips, tvWechatpayTitle);
    }
    // The label and this String share the name missingId without clashing, because Java keeps
    // labels and variables in separate namespaces. For example, with the first five views present
    // but iv_bus_entrance absent, id still holds R.id.iv_bus_entrance, and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
