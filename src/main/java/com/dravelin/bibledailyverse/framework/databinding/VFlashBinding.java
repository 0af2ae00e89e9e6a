/*
 * Binds the v_flash layout, a ConstraintLayout root with two AppCompatImageView children, and
 * exposes all three as public final fields. Both inflate overloads end in bind. bind looks up
 * iv_flash and then iv_icon under the root, and a binding is built only when both are found.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bible.IdRes;
import app.core.LayoutRes;

public final class VFlashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFlash;

  @NonNull
  public final AppCompatImageView ivIcon;

  public VFlashBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivFlash,
      @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.ivFlash = ivFlash;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VFlashBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params. The add
    // happens below, which means a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(LayoutRes.v_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VFlashBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = IdRes.iv_flash;
      // This lookup runs first, so if both views are absent the message names iv_flash. If only
      // iv_icon is absent, id holds IdRes.iv_icon when the block is left.
      AppCompatImageView ivFlash = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = IdRes.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The return skips the throw after the block. That code runs only after a break, and the
      // cast needs the root to be a ConstraintLayout.
      return new VFlashBinding((ConstraintLayout) rootView, ivFlash, ivIcon);
    }
    // getResourceName turns the id into a package:type/entry name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
