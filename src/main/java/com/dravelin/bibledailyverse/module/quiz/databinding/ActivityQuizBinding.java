/*
 * Binds the activity_quiz layout: inflate creates the view tree and passes its root to bind, which
 * looks up each required child by id in a fixed order and stops at the first one that is absent.
 * If all are found it returns an object that exposes them as final fields, with the title bar
 * wrapped in its own LayoutTitleBarBinding. Otherwise it throws with the resource name of the
 * missing id. Ids come from both R.id and ViewIds, but the code uses them the same way.
 */
package com.dravelin.bibledailyverse.module.quiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;
import ad.ViewIds;
import com.dravelin.bibledailyverse.R;
import com.dravelin.bibledailyverse.module.quiz.ui.QuizImgPuzzle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityQuizBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final AppCompatImageView ivAllFinish;

  /**
   * Holds a nested binding for the included title bar rather than a raw View, so the title bar's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding llTitleBar;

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

  public ActivityQuizBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout btnNext, @NonNull final TextView btnStart,
      @NonNull final AppCompatImageView ivAllFinish,
      @NonNull final LayoutTitleBarBinding llTitleBar, @NonNull final QuizImgPuzzle qipCover,
      @NonNull final TextView tvImgContent, @NonNull final TextView tvImgTitle,
      @NonNull final TextView tvNext, @NonNull final TextView tvQuizContent,
      @NonNull final TextView tvQuizTitle, @NonNull final TextView tvTime) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnStart = btnStart;
    this.ivAllFinish = ivAllFinish;
    this.llTitleBar = llTitleBar;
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
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards when asked, so bind always receives
    // the layout root itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the view that was not found, and the lookups after it are skipped.
    missingId: {
      id = ViewIds.btn_next;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_all_finish;
      AppCompatImageView ivAllFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivAllFinish == null) {
        break missingId;
      }

      // ll_bottom is required like the other children, so a layout without it fails binding here.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      View llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }
      // Passes the found title bar view to LayoutTitleBarBinding.bind, and the llTitleBar field
      // stores that nested binding.
      LayoutTitleBarBinding binding_llTitleBar = LayoutTitleBarBinding.bind(llTitleBar);

      id = R.id.qip_cover;
      QuizImgPuzzle qipCover = ViewBindings.findChildViewById(rootView, id);
      if (qipCover == null) {
        break missingId;
      }

      id = R.id.tv_img_content;
      TextView tvImgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvImgContent == null) {
        break missingId;
      }

      id = R.id.tv_img_title;
      TextView tvImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImgTitle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_quiz_content;
      TextView tvQuizContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizContent == null) {
        break missingId;
      }

      id = R.id.tv_quiz_title;
      TextView tvQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so if all lookups pass but the root is some other
      // type, this throws ClassCastException.
      return new ActivityQuizBinding((ConstraintLayout) rootView, btnNext, btnStart, ivAllFinish,
          binding_llTitleBar, qipCover, tvImgContent, tvImgTitle, tvNext, tvQuizContent,
          tvQuizTitle, tvTime);
    }
    // getResourceName gives the full name of the id that failed, so a layout lacking tv_quiz_title
    // reports that name in the exception text rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
