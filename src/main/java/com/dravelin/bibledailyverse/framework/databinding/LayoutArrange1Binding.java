/*
 * Wraps the first arrange layout, whose root is a constraint layout. bind confirms that six
 * children exist, two AppCompatImageViews and four TextViews, but the constructor stores only the
 * root. The binding therefore exposes nothing beyond getRoot, and bind fails early on a layout
 * missing any of those children.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.core.IdRes;
import app.core.LayoutRes;

public final class LayoutArrange1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutArrange1Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArrange1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArrange1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Follows the same inflate-then-bind route as the other bindings: attaching by hand keeps the
    // inflated root as bind's argument.
    View root = inflater.inflate(LayoutRes.layout_arrange_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArrange1Binding bind(@NonNull View rootView) {
    int id;
    // The IDs are tried in the order iv_board, iv_cover, tv_app, tv_bot_text, tv_content,
    // tv_title. The first null stops the search and becomes the reported ID.
    missingId: {
      id = IdRes.iv_board;
      // The cast still runs on each found view, so a child with the right ID but a different class
      // throws ClassCastException here.
      AppCompatImageView ivBoard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBoard == null) {
        break missingId;
      }

      id = IdRes.iv_cover;
      AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = IdRes.tv_app;
      TextView tvApp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = IdRes.tv_bot_text;
      TextView tvBotText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBotText == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new LayoutArrange1Binding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
