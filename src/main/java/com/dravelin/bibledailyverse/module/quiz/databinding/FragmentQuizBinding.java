/*
 * Holds typed references to the fragment_quiz screen. These are the next and start buttons, a
 * finish image, a title bar, a Lottie animation, a QuizImgPuzzle cover and text views for the
 * image, quiz, next label and time. inflate builds the tree and passes its root to bind. bind
 * finds thirteen children in a fixed order, wraps the title bar in its own binding, and throws at
 * the first missing ID. Callers get that nested binding rather than a raw View, so the title bar's
 * inner parts are reached through llTitleBar.
 */
package com.dravelin.bibledailyverse.module.quiz.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;
import com.dravelin.bibledailyverse.module.quiz.ui.QuizImgPuzzle;

import ad.ViewIds;
import app.core.IdRes;
import com.dravelin.bibledailyverse.R;

public final class FragmentQuizBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed LinearLayout, so the next control in the layout is a container rather than a Button, and
   * bind's cast needs exactly that type.
   */
  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final AppCompatImageView ivAllFinish;

  /**
   * Holds a LayoutTitleBarBinding built in bind from the ll_title_bar view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding llTitleBar;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * bind casts to QuizImgPuzzle, so the layout must declare that class or a subclass of it for
   * qip_cover.
   */
  @NonNull
  public final QuizImgPuzzle qipCover;

  @NonNull
  public final TextView tvImgContent;

  @NonNull
  public final TextView tvImgTitle;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvQuizContent;

  @NonNull
  public final TextView tvQuizTitle;

  @NonNull
  public final TextView tvTime;

  public FragmentQuizBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout btnNext,
      @NonNull TextView btnStart, @NonNull AppCompatImageView ivAllFinish,
      @NonNull LayoutTitleBarBinding llTitleBar, @NonNull LottieAnimationView lottie,
      @NonNull QuizImgPuzzle qipCover, @NonNull TextView tvImgContent,
      @NonNull TextView tvImgTitle, @NonNull TextView tvNext, @NonNull TextView tvQuizContent,
      @NonNull TextView tvQuizTitle, @NonNull TextView tvTime) {
    this.root = root;
    this.btnNext = btnNext;
    this.btnStart = btnStart;
    this.ivAllFinish = ivAllFinish;
    this.llTitleBar = llTitleBar;
    this.lottie = lottie;
    this.qipCover = qipCover;
    this.tvImgContent = tvImgContent;
    this.tvImgTitle = tvImgTitle;
    this.tvNext = tvNext;
    this.tvQuizContent = tvQuizContent;
    this.tvQuizTitle = tvQuizTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because the root is added through
   * parent.addView.
   */
  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent's layout parameters without attaching,
    // leaving attachment to the branch below.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the throw below can name it.
    int id;
    missingId: {
      id = ViewIds.btn_next;
      LinearLayout btnNext = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_all_finish;
      AppCompatImageView ivAllFinish = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAllFinish == null) {
        break missingId;
      }

      // ll_bottom must exist as a LinearLayout for bind to succeed.
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      // Found as a plain View and not cast, since it goes straight to LayoutTitleBarBinding.bind.
      View llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it throws comes out ahead
      // of a missing lottie or text view.
      LayoutTitleBarBinding binding_llTitleBar = LayoutTitleBarBinding.bind(llTitleBar);

      id = IdRes.lottie;
      LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.qip_cover;
      QuizImgPuzzle qipCover = (QuizImgPuzzle) ViewBindings.findChildViewById(rootView, id);
      if (qipCover == null) {
        break missingId;
      }

      id = R.id.tv_img_content;
      TextView tvImgContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImgContent == null) {
        break missingId;
      }

      id = R.id.tv_img_title;
      TextView tvImgTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImgTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_quiz_content;
      TextView tvQuizContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuizContent == null) {
        break missingId;
      }

      id = R.id.tv_quiz_title;
      TextView tvQuizTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuizTitle == null) {
        break missingId;
      }

      id = IdRes.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Argument order must match the constructor, with binding_llTitleBar between ivAllFinish and
      // lottie; the root must be a ConstraintLayout.
      return new FragmentQuizBinding((ConstraintLayout) rootView, btnNext, btnStart, ivAllFinish,
          binding_llTitleBar, lottie, qipCover, tvImgContent, tvImgTitle, tvNext, tvQuizContent,
          tvQuizTitle, tvTime);
    }
    // id here is the first ID whose lookup returned null, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
