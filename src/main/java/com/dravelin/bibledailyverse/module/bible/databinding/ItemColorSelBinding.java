/*
 * Binds the item_color_sel layout: a FrameLayout root that must contain iv_icon and iv_icon_cross
 * images. bind checks them in that order and then wraps only the root.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class ItemColorSelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemColorSelBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. A null parent is allowed here because the addView
    // branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorSelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_color_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorSelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This is checked second, so with iv_icon present and this view absent, the exception names
      // iv_icon_cross.
      id = IdRes.iv_icon_cross;
      AppCompatImageView ivIconCross = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconCross == null) {
        break missingId;
      }

      // The root cast comes after the child checks, so a missing child is reported even when the
      // root is not a FrameLayout.
      return new ItemColorSelBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
