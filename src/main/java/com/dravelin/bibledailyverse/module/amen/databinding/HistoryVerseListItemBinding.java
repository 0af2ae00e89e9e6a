package com.dravelin.bibledailyverse.module.amen.databinding;

import androidx.viewbinding.ViewBinding;
import viewutil.ChildViews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.amen.AmenIds;
import app.amen.AmenLayouts;

/**
 * Binding for a history list row. Only the root is exposed as a field.
 */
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

  /**
   * Inflates detached and adds the view only when asked. attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static HistoryVerseListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AmenLayouts.history_verse_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryVerseListItemBinding bind(@NonNull View rootView) {
    // All five views are required even though none is stored. They are checked in this order, and
    // the first missing one throws with its resource name.
    int id = AmenIds.iv_icon;
    AppCompatImageView ivIcon = (AppCompatImageView) ChildViews.find(id, rootView);
    if (ivIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = AmenIds.tv_content;
    TextView tvContent = (TextView) ChildViews.find(id, rootView);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = AmenIds.tv_content_2;
    TextView tvContent2 = (TextView) ChildViews.find(id, rootView);
    if (tvContent2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = AmenIds.tv_title;
    TextView tvTitle = (TextView) ChildViews.find(id, rootView);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = AmenIds.tv_title_2;
    TextView tvTitle2 = (TextView) ChildViews.find(id, rootView);
    if (tvTitle2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, else ClassCastException.
    return new HistoryVerseListItemBinding((ConstraintLayout) rootView);
  }
}
