/*
 * Binds the quiz level-list screen, exposing its root ConstraintLayout, a back image and a
 * RecyclerView. inflate defers to bind, which requires iv_back, rv and tv_title in that order and
 * throws a NullPointerException naming the first absent one. tv_title is checked but not kept.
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
import androidx.recyclerview.widget.RecyclerView;

import app.mood.ViewIds;
import com.dravelin.bibledailyverse.R;

public final class ActivityQuizLeveListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final AppCompatImageView ivBack;
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityQuizLeveListBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityQuizLeveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizLeveListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so attachToParent alone decides attachment; a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_quiz_leve_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizLeveListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing child's ID for the
    // message below; with rv absent, the message names rv.
    missingId: {
      id = ViewIds.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.rv;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityQuizLeveListBinding((ConstraintLayout) rootView, ivBack, recyclerView);
    }
    // getResourceName converts the numeric ID back into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
