/*
 * Wraps a list row layout and exposes only its ConstraintLayout root. bind checks in order that
 * the icon, the two content texts and the two title texts exist, and throws for the first one that
 * is absent. None of the views it finds are kept in the binding beyond the root.
 */
package com.dravelin.bibledailyverse.module.amen.databinding;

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
import app.amen.LayoutRes;

public final class HistoryVerseListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HistoryVerseListItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryVerseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryVerseListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params unless attachToParent is true, and that case requires a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.history_verse_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryVerseListItemBinding bind(@NonNull View rootView) {
    // Each lookup here builds and throws its own error instead of breaking out of a labelled
    // block; id is still reassigned before each lookup, so a missing tv_content_2, for example, is
    // reported by that id's resource name.
    int id = IdRes.iv_icon;
    AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = IdRes.tv_content;
    TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = IdRes.tv_content_2;
    TextView tvContent2 = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvContent2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = IdRes.tv_title;
    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = IdRes.tv_title_2;
    TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTitle2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This is reached only when all five views were found; the cast then requires a
    // ConstraintLayout root.
    return new HistoryVerseListItemBinding((ConstraintLayout) rootView);
  }
}
