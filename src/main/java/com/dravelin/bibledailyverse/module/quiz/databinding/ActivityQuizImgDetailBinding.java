/*
 * Binds the quiz image-detail screen, whose root is a FrameLayout holding a back image and a
 * PhotoView. The inflate overloads inflate activity_quiz_img_detail and hand the result to bind.
 * bind requires iv_back and then photoView, and throws naming the first one missing.
 */
package com.dravelin.bibledailyverse.module.quiz.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.github.chrisbanes.photoview.PhotoView;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class ActivityQuizImgDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;
  @NonNull
  public final AppCompatImageView ivBack;
  @NonNull
  public final PhotoView photoView;

  public ActivityQuizImgDetailBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView ivBack, @NonNull PhotoView photoView) {
    this.root = root;
    this.ivBack = ivBack;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityQuizImgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizImgDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view. The optional addView below does that,
    // and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_quiz_img_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizImgDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // If iv_back is missing the block exits at once and photoView is never looked up, so the error
    // names iv_back.
    missingId: {
      id = IdRes.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ActivityQuizImgDetailBinding((FrameLayout) rootView, ivBack, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
