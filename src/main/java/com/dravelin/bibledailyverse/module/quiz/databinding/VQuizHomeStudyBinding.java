package com.dravelin.bibledailyverse.module.quiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravelin.bibledailyverse.module.quiz.R$id;
import com.dravelin.bibledailyverse.module.quiz.R$layout;

import h2.a_2;
import h2.b_2;

/**
 * Binding for v_quiz_home_study. It requires a ConstraintLayout root holding iv_icon and tv_title.
 */
public final class VQuizHomeStudyBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public VQuizHomeStudyBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VQuizHomeStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VQuizHomeStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the inflated view rather than the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R$layout.v_quiz_home_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VQuizHomeStudyBinding bind(@NonNull View rootView) {
    int id;
    // iv_icon is checked before tv_title, so when both are missing the exception names iv_icon.
    missingId: {
      id = R$id.iv_icon;
      AppCompatImageView ivIcon = b_2.a(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = R$id.tv_title;
      TextView tvTitle = b_2.a(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new VQuizHomeStudyBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
