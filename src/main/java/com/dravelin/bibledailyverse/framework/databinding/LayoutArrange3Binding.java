/*
 * Wraps the third arrange layout, whose root is a constraint layout. bind checks ten children: the
 * six it shares with the other arrange layouts plus tv_day, tv_month, tv_year and v_divider. It
 * keeps only the root and the divider view, and the binding is built only once every lookup
 * succeeds.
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

public final class LayoutArrange3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View vDivider;

  /**
   * The public constructor makes no checks; only bind verifies the children. A direct caller must
   * therefore pass non-null views itself.
   */
  public LayoutArrange3Binding(@NonNull ConstraintLayout rootView, @NonNull View vDivider) {
    this.rootView = rootView;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArrange3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArrange3Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If this resource lacks any of the ten IDs, inflation itself succeeds and bind then throws.
    View root = inflater.inflate(LayoutRes.layout_arrange_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArrange3Binding bind(@NonNull View rootView) {
    int id;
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

      // The lookups run in alphabetical order of the IDs, so tv_day and tv_month come before
      // tv_title and tv_year comes after it. A layout missing both tv_month and tv_year therefore
      // reports tv_month.
      id = IdRes.tv_day;
      TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = IdRes.tv_month;
      TextView tvMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes.tv_year;
      TextView tvYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = IdRes.v_divider;
      // Unlike the other lookups, this result is not cast, so any view class under v_divider is
      // accepted and only absence can fail here.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // vDivider is the only found child passed on; the other nine were only checked.
      return new LayoutArrange3Binding((ConstraintLayout) rootView, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
