/*
 * Binds the quiz collect-fail screen, exposing its root ConstraintLayout, the quit and retry
 * buttons and a native ad container. Both inflate overloads end in bind, which looks up each
 * required child by ID. It then either builds the binding or throws, naming the first child it
 * could not find.
 */
package com.dravelin.bibledailyverse.module.quiz.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravelin.bibledailyverse.module.ad.NativeAdContainer;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class ActivityQuizCollectFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final TextView btnQuit;
  @NonNull
  public final TextView btnRetry;
  @NonNull
  public final NativeAdContainer container;

  public ActivityQuizCollectFailBinding(@NonNull ConstraintLayout root,
      @NonNull TextView btnQuit, @NonNull TextView btnRetry,
      @NonNull NativeAdContainer container) {
    this.root = root;
    this.btnQuit = btnQuit;
    this.btnRetry = btnRetry;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityQuizCollectFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizCollectFailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // The view is added below only when asked, so parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_quiz_collect_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizCollectFailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // A failed lookup breaks out of this block with id still holding that child's ID; if btn_quit
    // is found but btn_retry is not, the error names btn_retry.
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

      id = IdRes.fl_container;
      NativeAdContainer container = (NativeAdContainer) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // tv_content and tv_title must exist for bind to succeed, even though no field keeps them.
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityQuizCollectFailBinding((ConstraintLayout) rootView, btnQuit, btnRetry,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
