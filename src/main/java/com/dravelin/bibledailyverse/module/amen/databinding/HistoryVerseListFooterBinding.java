/*
 * Wraps a list footer layout and exposes only its ConstraintLayout root. bind checks that the
 * iv_icon view exists under the root, so a layout lacking it fails as soon as it is bound.
 */
package com.dravelin.bibledailyverse.module.amen.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.amen.IdRes;
import app.amen.LayoutRes;

public final class HistoryVerseListFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HistoryVerseListFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryVerseListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryVerseListFooterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the view is added to parent only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(LayoutRes.history_verse_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryVerseListFooterBinding bind(@NonNull View rootView) {
    int id = IdRes.iv_icon;
    ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new HistoryVerseListFooterBinding((ConstraintLayout) rootView);
  }
}
