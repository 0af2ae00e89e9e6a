/*
 * Binds the quiz level-up failure screen, exposing its root ConstraintLayout and the quit and
 * retry buttons. inflate builds the view and passes it to bind, which checks five children in
 * order and throws a NullPointerException naming the first missing one. The icon and two text
 * views must be present for bind to succeed, though the binding keeps only the two buttons.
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

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class ActivityQuizLevelupFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final TextView btnQuit;
  @NonNull
  public final TextView btnRetry;

  public ActivityQuizLevelupFailBinding(@NonNull ConstraintLayout root,
      @NonNull TextView btnQuit, @NonNull TextView btnRetry) {
    this.root = root;
    this.btnQuit = btnQuit;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityQuizLevelupFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizLevelupFailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and the addView below attaches it only when attachToParent is
    // true. parent may therefore be null only when that flag is false.
    View root = inflater.inflate(R.layout.activity_quiz_levelup_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizLevelupFailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // The labelled block turns each failed lookup into a break, leaving id set to that child; a
    // missing btn_retry yields a message naming btn_retry.
    missingId: {
      id = R.id.btn_quit;
      TextView btnQuit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = IdRes.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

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

      // The root cast happens last, so a missing child is reported before a wrong root type would
      // be.
      return new ActivityQuizLevelupFailBinding((ConstraintLayout) rootView, btnQuit, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
