/*
 * Binds the item_history_list layout. bind casts the root to ConstraintLayout, checks divider,
 * tv_time and tv_title in that order, and returns a binding holding the root and the divider view.
 * The first absent child is named in a NullPointerException.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class ItemHistoryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view with id divider, kept as a plain View.
   */
  @NonNull
  public final View divider;

  public ItemHistoryListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryListBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails with a
    // ClassCastException even if children are missing.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = IdRes.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // tv_time and tv_title are only checked for presence; the constructor receives just the
      // layout and the divider.
      id = IdRes.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHistoryListBinding(layout, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if divider is found but tv_time is absent, id is left at tv_time, which
    // getResourceName turns into the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
