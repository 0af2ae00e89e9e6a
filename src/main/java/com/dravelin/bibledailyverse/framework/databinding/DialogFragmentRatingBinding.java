/*
 * Binds the rating dialog layout, exposing a close button, a star Group, five star images and a
 * Lottie animation view as fields. The inflate overloads create the tree from
 * dialog_fragment_rating, optionally attach it, and pass the root to bind. bind performs eleven
 * lookups in a fixed order and stops at the first miss, throwing with that id's resource name. The
 * three lookups that have no field still have to succeed.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import app.core.IdRes;
import app.core.LayoutRes;

public final class DialogFragmentRatingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btClose;

  /**
   * Holds the ConstraintLayout Group found under group_star; which views it references is set in
   * the layout.
   */
  @NonNull
  public final Group groupStar;

  /**
   * The five ivStart fields come from the ids iv_start_1 through iv_start_5 in that order, so
   * ivStart1 is iv_start_1 and ivStart5 is iv_start_5.
   */
  @NonNull
  public final AppCompatImageView ivStart1;

  @NonNull
  public final AppCompatImageView ivStart2;

  @NonNull
  public final AppCompatImageView ivStart3;

  @NonNull
  public final AppCompatImageView ivStart4;

  @NonNull
  public final AppCompatImageView ivStart5;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Arguments are positional, and five of them share the AppCompatImageView type, so swapping two
   * star arguments still compiles but binds the wrong images.
   */
  public DialogFragmentRatingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btClose, @NonNull Group groupStar,
      @NonNull AppCompatImageView ivStart1, @NonNull AppCompatImageView ivStart2,
      @NonNull AppCompatImageView ivStart3, @NonNull AppCompatImageView ivStart4,
      @NonNull AppCompatImageView ivStart5,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.groupStar = groupStar;
    this.ivStart1 = ivStart1;
    this.ivStart2 = ivStart2;
    this.ivStart3 = ivStart3;
    this.ivStart4 = ivStart4;
    this.ivStart5 = ivStart5;
    this.lottieAnimationView = lottieAnimationView;
  }

  /**
   * Returns the FrameLayout root as a plain View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the layout root itself, not the parent.
    View root = inflater.inflate(LayoutRes.dialog_fragment_rating, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // All eleven lookups must succeed before anything is built. For example, if iv_start_3 is
    // absent, iv_start_1 and iv_start_2 are found, the break leaves id as iv_start_3, and the
    // exception names that id without returning a partial binding.
    missingId: {
      id = IdRes.bt_close;
      AppCompatImageView btClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = IdRes.group_star;
      Group groupStar = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupStar == null) {
        break missingId;
      }

      // guide_top, iv_image and tv_rating_desc are required here but kept in no field; removing
      // one of them from the layout still makes bind throw.
      id = IdRes.guide_top;
      Guideline guideTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = IdRes.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = IdRes.iv_start_1;
      AppCompatImageView ivStart1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStart1 == null) {
        break missingId;
      }

      id = IdRes.iv_start_2;
      AppCompatImageView ivStart2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStart2 == null) {
        break missingId;
      }

      id = IdRes.iv_start_3;
      AppCompatImageView ivStart3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStart3 == null) {
        break missingId;
      }

      id = IdRes.iv_start_4;
      AppCompatImageView ivStart4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStart4 == null) {
        break missingId;
      }

      id = IdRes.iv_start_5;
      AppCompatImageView ivStart5 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStart5 == null) {
        break missingId;
      }

      id = IdRes.lottie_animation_view;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = IdRes.tv_rating_desc;
      AppCompatTextView tvRatingDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDesc == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other root
      // type.
      return new DialogFragmentRatingBinding((FrameLayout) rootView, btClose, groupStar, ivStart1,
          ivStart2, ivStart3, ivStart4, ivStart5, lottieAnimationView);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
