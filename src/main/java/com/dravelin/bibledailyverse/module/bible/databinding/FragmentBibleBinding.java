/*
 * Binds the fragment_bible layout, whose ConstraintLayout root holds two included sub-layouts, a
 * FrameLayout and a RecyclerView. bind finds each child in order. For the two sub-layouts it hands
 * the found view to the bind method of LayoutBibleBottomControllerBinding or
 * LayoutBibleTopBarBinding and stores the nested binding instead of the raw view. Callers reach
 * the widgets inside those sub-layouts through the nested binding fields.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class FragmentBibleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding for the view found at cl_controller, built by the nested class's bind from that view.
   */
  @NonNull
  public final LayoutBibleBottomControllerBinding bottomControllerBinding;

  @NonNull
  public final FrameLayout bottomControllerFrame;

  @NonNull
  public final LayoutBibleTopBarBinding topBarBinding;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentBibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBibleBottomControllerBinding bottomControllerBinding,
      @NonNull FrameLayout bottomControllerFrame,
      @NonNull LayoutBibleTopBarBinding topBarBinding, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomControllerBinding = bottomControllerBinding;
    this.bottomControllerFrame = bottomControllerFrame;
    this.topBarBinding = topBarBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBibleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_bible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBibleBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // The order decides which id is reported: cl_controller, fl_bottom_controller, ll_top_bar,
    // then rv. The first null breaks out with id naming that view.
    missingId: {
      id = IdRes.cl_controller;
      View clController = ViewBindings.findChildViewById(rootView, id);
      if (clController == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found and before the next lookup; any
      // exception it throws propagates directly, not through the missing-id message below.
      LayoutBibleBottomControllerBinding bindingBottomController = LayoutBibleBottomControllerBinding.bind(clController);

      id = IdRes.fl_bottom_controller;
      FrameLayout flBottomController = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBottomController == null) {
        break missingId;
      }

      id = IdRes.ll_top_bar;
      View llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }
      LayoutBibleTopBarBinding bindingTopBar = LayoutBibleTopBarBinding.bind(llTopBar);

      id = IdRes.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children have resolved.
      return new FragmentBibleBinding((ConstraintLayout) rootView, bindingBottomController,
          flBottomController, bindingTopBar, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
