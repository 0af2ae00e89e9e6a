/*
 * Binds the item_mark_list layout. bind requires iv_delete, tv_content and tv_from under a
 * ConstraintLayout root, checked in that order, and returns a binding that exposes only the root.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class ItemMarkListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMarkListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root, which bind casts. addView below
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(LayoutRes.item_mark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkListBinding bind(@NonNull View rootView) {
    // Casting up front means a root that is not a ConstraintLayout fails before the child checks.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // id tracks the current lookup so the code after the block can report it. For example, a
      // missing iv_delete gives a message naming iv_delete.
      id = IdRes.iv_delete;
      AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tv_from;
      TextView tvFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      return new ItemMarkListBinding(layout);
    }
    // The labeled block is left only by break, so this line runs only when one of the three views
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
