/*
 * Gives typed access to the views of the amen_result_activity layout, whose root must be a
 * ConstraintLayout. The one-argument inflate calls the three-argument one with no parent. That
 * overload inflates detached, adds the root to the parent when asked, then hands it to bind. bind
 * looks up fourteen IDs in a fixed order and throws on the first one absent. Twelve of the found
 * views are kept as fields, while the views under lottie and tv_1 only have to exist.
 */
package com.dravelin.bibledailyverse.module.amen.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelin.bibledailyverse.module.ad.NativeAdContainer;

import app.amen.IdRes;
import app.amen.LayoutRes;

public final class AmenResultActivityBinding implements ViewBinding {
  /**
   * Is the same object that was passed to bind, cast when the binding is built; getRoot returns
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amenResult;

  @NonNull
  public final TextView back;

  /**
   * Is looked up under fl_container, so the field name and the ID differ; search by the ID when
   * editing the layout.
   */
  @NonNull
  public final NativeAdContainer container;

  /**
   * day1 through day7 map in order to fl_day1 through fl_day7. Each is a separate required lookup,
   * so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final FrameLayout day1;

  @NonNull
  public final FrameLayout day2;

  @NonNull
  public final FrameLayout day3;

  @NonNull
  public final FrameLayout day4;

  @NonNull
  public final FrameLayout day5;

  @NonNull
  public final FrameLayout day6;

  @NonNull
  public final FrameLayout day7;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout notificationGuide;

  /**
   * Takes amenResult as its last argument even though its field is declared second. The argument
   * order must match the single call in bind. Swapping two arguments of the same type, such as two
   * FrameLayouts, would compile but bind the wrong views.
   */
  public AmenResultActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView back, @NonNull NativeAdContainer container, @NonNull FrameLayout day1,
      @NonNull FrameLayout day2, @NonNull FrameLayout day3, @NonNull FrameLayout day4,
      @NonNull FrameLayout day5, @NonNull FrameLayout day6, @NonNull FrameLayout day7,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout notificationGuide,
      @NonNull TextView amenResult) {
    this.rootView = rootView;
    this.amenResult = amenResult;
    this.back = back;
    this.container = container;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.ivBack = ivBack;
    this.notificationGuide = notificationGuide;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AmenResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmenResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so parent only supplies layout
    // params. Attaching, if requested, is the explicit addView below, and attachToParent true with
    // a null parent fails there.
    View root = inflater.inflate(LayoutRes.amen_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmenResultActivityBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing one is reported.
    int id;
    // id is set before each search, so a break leaves it naming the view that was not found. For
    // example, if fl_day3 is absent, bind stops there and never checks fl_day4 or any later ID.
    missingId: {
      id = IdRes.back;
      TextView back = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = IdRes.fl_container;
      NativeAdContainer container = (NativeAdContainer) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.fl_day1;
      FrameLayout day1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = IdRes.fl_day2;
      FrameLayout day2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = IdRes.fl_day3;
      FrameLayout day3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = IdRes.fl_day4;
      FrameLayout day4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = IdRes.fl_day5;
      FrameLayout day5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = IdRes.fl_day6;
      FrameLayout day6 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = IdRes.fl_day7;
      FrameLayout day7 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.lottie;
      // The lottie view has no field; this check only requires that it exists.
      LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = IdRes.notification_guide;
      LinearLayout notificationGuide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationGuide == null) {
        break missingId;
      }

      id = IdRes.tv_1;
      // Like lottie, tv_1 is required but not stored.
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = IdRes.tv_amen_result;
      TextView amenResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amenResult == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root that is not a ConstraintLayout could throw ClassCastException.
      return new AmenResultActivityBinding((ConstraintLayout) rootView, back, container,
          day1, day2, day3, day4, day5, day6, day7, ivBack, notificationGuide, amenResult);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
