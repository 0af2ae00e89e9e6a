package com.dravelin.bibledailyverse.module.quiz.databinding;

import a5.a_2;
import a5.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravelin.bibledailyverse.framework.widgets.FlashView;

import quiz.AdLoadListenerWrapper;
import quiz.SettingsHolder;

public final class ActivityQuizLevelupSuccessBinding implements a_2 {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final TextView btnNext;
  @NonNull
  public final AppCompatImageView ivBack;
  @NonNull
  public final FlashView ivFlash;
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

  /**
   * Parent only supplies layout params during inflation. attachToParent true requires a non-null
   * parent, or addView throws.
   */
  @NonNull
  public static ActivityQuizLevelupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(SettingsHolder.activity_quiz_levelup_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizLevelupSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = AdLoadListenerWrapper.btn_next;
      TextView btnNext = (TextView) b_2.k(id, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = AdLoadListenerWrapper.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) b_2.k(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = AdLoadListenerWrapper.iv_flash;
      FlashView ivFlash = (FlashView) b_2.k(id, rootView);
      if (ivFlash == null) {
        break missingId;
      }

      // The tv_content view is kept as the contentText field.
      id = AdLoadListenerWrapper.tv_content;
      TextView contentText = (TextView) b_2.k(id, rootView);
      if (contentText == null) {
        break missingId;
      }

      // tv_title is a presence check only. The layout must keep it or binding fails.
      id = AdLoadListenerWrapper.tv_title;
      TextView tvTitle = (TextView) b_2.k(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityQuizLevelupSuccessBinding((ConstraintLayout) rootView, btnNext, ivBack,
          ivFlash, contentText);
    }
    // Lookup order decides the reported ID. If both btn_next and iv_flash are missing, the message
    // names btn_next, e.g. "package:id/btn_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
