/*
 * Wraps the second arrange layout, whose root is a constraint layout. bind requires the same six
 * child IDs as LayoutArrange1Binding and, like it, keeps only the root. The two bindings differ
 * only in which layout resource inflate loads.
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

public final class LayoutArrange2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutArrange2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArrange2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container, and the caller
    // attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArrange2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Loads layout_arrange_2. Every ID checked in bind must exist in that resource, or every
    // inflate call throws.
    View root = inflater.inflate(LayoutRes.layout_arrange_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArrange2Binding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block returns the binding. Breaking out falls through to the throw,
    // which is the only other exit.
    missingId: {
      id = IdRes.iv_board;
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

      return new LayoutArrange2Binding((ConstraintLayout) rootView);
    }
    // id names the lookup that failed. For example, a layout that has iv_board and iv_cover but
    // lacks tv_app reports tv_app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
