/*
 * Holds the inflated layout_plan_controller: a ConstraintLayout root with a next button and day,
 * progress and title text views, all typed as TextView. Inflate creates the layout and delegates
 * to bind. Bind resolves the four ids in order and builds the binding only when all are found.
 * Otherwise it throws, naming the id that failed.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class LayoutPlanControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnNext is a TextView, not a Button. Code that sets listeners or text on it works through the
   * TextView API.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order is btnNext, tvDay, tvProgress, tvTitle, the same as the lookup order in
   * bind. Since every argument is a TextView, swapping two in a call would still compile.
   */
  public LayoutPlanControllerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView tvDay, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvDay = tvDay;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding the root happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(LayoutRes.layout_plan_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanControllerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If tv_day is absent, for example, the loop of checks stops
    // there and the message names tv_day even when later ids are also missing.
    missingId: {
      id = IdRes.btn_next;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = IdRes.tv_day;
      TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = IdRes.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutPlanControllerBinding((ConstraintLayout) rootView, btnNext, tvDay,
          tvProgress, tvTitle);
    }
    // Only a break from the labelled block reaches this point, with id holding the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
