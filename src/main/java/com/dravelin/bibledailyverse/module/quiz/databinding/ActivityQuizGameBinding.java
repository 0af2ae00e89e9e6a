package com.dravelin.bibledailyverse.module.quiz.databinding;

import a5.a_2;
import a5.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelin.bibledailyverse.module.quiz.ui.QuizProgressView;

import quiz.AdLoadListenerWrapper;
import quiz.SettingsHolder;

public final class ActivityQuizGameBinding implements a_2 {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final AppCompatImageView ivBack;
  @NonNull
  public final AppCompatImageView ivIcon;
  @NonNull
  public final FrameLayout questionLayout;
  @NonNull
  public final LottieAnimationView lottieAnim;
  @NonNull
  public final QuizProgressView progressView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView progressText;
  @NonNull
  public final TextView questionContent;
  @NonNull
  public final TextView questionTitle;
  @NonNull
  public final View border;
  @NonNull
  public final View touchMask;

  public ActivityQuizGameBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivIcon,
      @NonNull FrameLayout questionLayout, @NonNull LottieAnimationView lottieAnim,
      @NonNull QuizProgressView progressView, @NonNull RecyclerView recyclerView,
      @NonNull TextView progressText, @NonNull TextView questionContent,
      @NonNull TextView questionTitle, @NonNull View border, @NonNull View touchMask) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.questionLayout = questionLayout;
    this.lottieAnim = lottieAnim;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.progressText = progressText;
    this.questionContent = questionContent;
    this.questionTitle = questionTitle;
    this.border = border;
    this.touchMask = touchMask;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  /**
   * No container is given, so the root keeps no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityQuizGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies layout params during inflation. attachToParent true with a null parent
   * throws at addView.
   */
  @NonNull
  public static ActivityQuizGameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(SettingsHolder.activity_quiz_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // The twelve lookups run in a fixed order and stop at the first null. Only that ID is
    // reported, even if later views are also missing.
    missingId: {
      id = AdLoadListenerWrapper.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) b_2.k(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = AdLoadListenerWrapper.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) b_2.k(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      // ll_progress must exist and be a LinearLayout, but no field keeps it. A layout without it
      // fails to bind.
      id = AdLoadListenerWrapper.ll_progress;
      LinearLayout llProgress = (LinearLayout) b_2.k(id, rootView);
      if (llProgress == null) {
        break missingId;
      }

      id = AdLoadListenerWrapper.ll_question;
      // The ll_question view is stored as questionLayout and must be a FrameLayout despite its ID.
      FrameLayout questionLayout = (FrameLayout) b_2.k(id, rootView);
      if (questionLayout == null) {
        break missingId;
      }

      id = AdLoadListenerWrapper.lottie_anim;
      LottieAnimationView lottieAnim = (LottieAnimationView) b_2.k(id, rootView);
      if (lottieAnim == null) {
        break missingId;
      }

      id = AdLoadListenerWrapper.pb;
      QuizProgressView progressView = (QuizProgressView) b_2.k(id, rootView);
      if (progressView == null) {
        break missingId;
      }

      id = AdLoadListenerWrapper.rv;
      RecyclerView recyclerView = (RecyclerView) b_2.k(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = AdLoadListenerWrapper.tv_progress;
      TextView progressText = (TextView) b_2.k(id, rootView);
      if (progressText == null) {
        break missingId;
      }

      id = AdLoadListenerWrapper.tv_question_content;
      TextView questionContent = (TextView) b_2.k(id, rootView);
      if (questionContent == null) {
        break missingId;
      }

      id = AdLoadListenerWrapper.tv_question_title;
      TextView questionTitle = (TextView) b_2.k(id, rootView);
      if (questionTitle == null) {
        break missingId;
      }

      // v_border and v_touch_mask are taken as plain View with no cast, so any view type with
      // these IDs is accepted.
      id = AdLoadListenerWrapper.v_border;
      View border = b_2.k(id, rootView);
      if (border == null) {
        break missingId;
      }

      id = AdLoadListenerWrapper.v_touch_mask;
      View touchMask = b_2.k(id, rootView);
      if (touchMask == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityQuizGameBinding((ConstraintLayout) rootView, ivBack, ivIcon, questionLayout,
          lottieAnim, progressView, recyclerView, progressText, questionContent, questionTitle,
          border, touchMask);
    }
    // For example, a missing tv_progress gives a message ending in "package:id/tv_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
