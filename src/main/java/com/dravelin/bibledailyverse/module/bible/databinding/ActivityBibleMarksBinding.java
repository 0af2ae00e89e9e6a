/*
 * Binds a layout made of a ConstraintLayout root with a FrameLayout container and an included
 * title bar. inflate creates the layout detached and optionally attaches it. bind looks up the
 * container and then the title bar, wrapping the title bar in a nested binding.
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

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

import app.amen.IdRes;
import app.bible.LayoutRes;

public final class ActivityBibleMarksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under fl_container and cast to FrameLayout; a view of another type there throws
   * ClassCastException during bind.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  public ActivityBibleMarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull LayoutTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBibleMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBibleMarksBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params unless attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.activity_bible_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBibleMarksBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = IdRes.fl_container;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = IdRes.ll_top_bar;
      View llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }
      // The title bar is bound only after fl_container was found, so a missing container is
      // reported before any error from the nested bind.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(llTopBar);

      // The root cast runs last, after both lookups succeed, so a wrong root type throws
      // ClassCastException only when neither view is missing.
      return new ActivityBibleMarksBinding((ConstraintLayout) rootView, flContainer,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
