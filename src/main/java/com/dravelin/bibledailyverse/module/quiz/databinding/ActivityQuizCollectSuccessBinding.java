/*
 * Binds the quiz collect-success screen: a root ConstraintLayout, a collect button, a native ad
 * container, a back image and a FlashView. The single-argument inflate delegates with no parent,
 * and the three-argument one inflates detached and optionally adds the view to parent. Both finish
 * in bind, which requires six children in a set order and throws, naming the first missing one,
 * before it ever casts the root.
 */
package com.dravelin.bibledailyverse.module.quiz.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravelin.bibledailyverse.framework.widgets.FlashView;
import com.dravelin.bibledailyverse.module.ad.NativeAdContainer;

import app.bible.IdRes;
import com.dravelin.bibledailyverse.R;

public final class ActivityQuizCollectSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final TextView btnCollect;
  @NonNull
  public final NativeAdContainer adContainer;
  @NonNull
  public final AppCompatImageView ivBack;
  @NonNull
  public final FlashView ivFlash;

  public ActivityQuizCollectSuccessBinding(@NonNull ConstraintLayout root,
      @NonNull TextView btnCollect, @NonNull NativeAdContainer adContainer,
      @NonNull AppCompatImageView ivBack, @NonNull FlashView ivFlash) {
    this.root = root;
    this.btnCollect = btnCollect;
    this.adContainer = adContainer;
    this.ivBack = ivBack;
    this.ivFlash = ivFlash;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityQuizCollectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizCollectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the addView below is the only place the view joins parent; passing
    // true for attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_quiz_collect_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizCollectSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Lookups run in declaration order and the first null breaks out with id naming that child, so
    // a layout missing both iv_back and iv_flash reports iv_back.
    missingId: {
      id = R.id.btn_collect;
      TextView btnCollect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = IdRes.fl_container;
      NativeAdContainer adContainer = (NativeAdContainer) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.iv_flash;
      FlashView ivFlash = (FlashView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      // The two text views are checked for presence only and are not stored in the binding.
      id = IdRes.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails after all children were found.
      return new ActivityQuizCollectSuccessBinding((ConstraintLayout) rootView, btnCollect,
          adContainer, ivBack, ivFlash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
