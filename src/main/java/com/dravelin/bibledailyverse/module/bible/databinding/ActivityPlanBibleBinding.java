/*
 * Turns the plan layout into one object that holds direct references to its views: a
 * ConstraintLayout root, a RecyclerView and two nested bindings, one for the plan-controller block
 * and one for the title bar. inflate builds the view tree and passes it to bind. bind finds each
 * of the three ids in order, wraps the two sub-layouts in their own bindings and throws on the
 * first missing id.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.IdRes;
import app.bible.LayoutRes;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

public final class ActivityPlanBibleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutPlanControllerBinding clPlanController;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView rv;

  public ActivityPlanBibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPlanControllerBinding clPlanController,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.clPlanController = clPlanController;
    this.titleBar = titleBar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanBibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanBibleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root, which bind needs, while the parent lends
    // layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_plan_bible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanBibleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.cl_plan_controller;
      View clPlanController = ViewBindings.findChildViewById(rootView, id);
      if (clPlanController == null) {
        break missingId;
      }
      // The cl_plan_controller view is wrapped in its own binding, so callers reach its children
      // through clPlanController rather than through a View.
      LayoutPlanControllerBinding binding_clPlanController = LayoutPlanControllerBinding.bind(clPlanController);

      id = IdRes.ll_top_bar;
      View llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }
      // The title bar is found under the ll_top_bar id and stored as a nested binding named
      // titleBar.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(llTopBar);

      id = IdRes.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPlanBibleBinding((ConstraintLayout) rootView, binding_clPlanController,
          binding_titleBar, rv);
    }
    // If rv is missing, for example, id still holds IdRes.rv and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
