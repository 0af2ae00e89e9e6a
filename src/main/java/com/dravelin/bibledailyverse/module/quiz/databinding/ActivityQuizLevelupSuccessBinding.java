/*
 * Binds the quiz level-up success screen, exposing its root ConstraintLayout, a next button, a
 * back image, a FlashView and the content text view. Both inflate overloads end in bind, which
 * looks up five children in a fixed order and keeps four. It throws a NullPointerException naming
 * the first one not found.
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

import app.bible.IdRes;
import com.dravelin.bibledailyverse.R;

public final class ActivityQuizLevelupSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final TextView btnNext;
  @NonNull
  public final AppCompatImageView ivBack;
  @NonNull
  public final FlashView ivFlash;
  /**
   * contentText is bound from the tv_content ID.
   */
  @NonNull
  public final TextView contentText;

  public ActivityQuizLevelupSuccessBinding(@NonNull ConstraintLayout root,
      @NonNull TextView btnNext, @NonNull AppCompatImageView ivBack, @NonNull FlashView ivFlash,
      @NonNull TextView contentText) {
    this.root = root;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.ivFlash = ivFlash;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityQuizLevelupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizLevelupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view joins parent only through the explicit addView below,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_quiz_levelup_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizLevelupSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Lookups stop at the first null child, and id still holds that child's ID. With iv_flash
    // missing, for example, tv_content and tv_title are never searched and the message names
    // iv_flash.
    missingId: {
      id = IdRes.btn_next;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = IdRes.tv_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // tv_title must exist for bind to succeed but is not stored.
      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityQuizLevelupSuccessBinding((ConstraintLayout) rootView, btnNext, ivBack,
          ivFlash, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
