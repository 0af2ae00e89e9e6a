/*
 * Binds the main quiz game screen and exposes the root ConstraintLayout and eleven children. These
 * are the back and icon images, the question frame, a Lottie animation, a QuizProgressView, a
 * RecyclerView, the progress and question text views, and two plain views for a border and a touch
 * mask. Both inflate overloads finish in bind, which walks twelve child IDs in a fixed order; all
 * but ll_progress become fields. Any missing child stops the walk and raises a
 * NullPointerException naming that ID, so the layout must keep all twelve.
 */
package com.dravelin.bibledailyverse.module.quiz.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelin.bibledailyverse.module.quiz.ui.QuizProgressView;

import app.bible.IdRes;
import com.dravelin.bibledailyverse.R;

public final class ActivityQuizGameBinding implements ViewBinding {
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
  /**
   * border and touchMask are typed as plain View because bind does not cast them, so any view
   * class under those IDs satisfies them.
   */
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

  @NonNull
  public static ActivityQuizGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizGameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached so parent only supplies layout params. It is added to parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_quiz_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // id is reassigned before each lookup, so when a child is null the break leaves id pointing at
    // it. With ll_question missing, for example, the message names ll_question even though
    // ll_progress before it was found.
    missingId: {
      id = IdRes.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // ll_progress must be present and must be a LinearLayout, but the binding keeps no reference
      // to it.
      id = R.id.ll_progress;
      LinearLayout llProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_question;
      FrameLayout questionLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      // The pb ID is cast to QuizProgressView, so a different view class under that ID throws
      // ClassCastException here rather than a missing-view error.
      id = R.id.pb;
      QuizProgressView progressView = (QuizProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = IdRes.rv;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.tv_progress;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_question_content;
      TextView questionContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView questionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.v_border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.v_touch_mask;
      View touchMask = ViewBindings.findChildViewById(rootView, id);
      if (touchMask == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve children are confirmed.
      return new ActivityQuizGameBinding((ConstraintLayout) rootView, ivBack, ivIcon, questionLayout,
          lottieAnim, progressView, recyclerView, progressText, questionContent, questionTitle,
          border, touchMask);
    }
    // This line is reached only by a break, so id always holds the ID of the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
