package com.dravelin.bibledailyverse.module.me.databinding;

import a5.a_2;
import a5.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.base2.IdRes;
import app.base2.LayoutRes;

/**
 * Binding for the devotion item layout. Only iv, separator, tvLike, tvTitle and tvView are stored;
 * ivLike, ivView and llInfo are checked in bind but not kept.
 */
public final class DevotionItemViewBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  public DevotionItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iv, @NonNull View separator, @NonNull TextView tvLike,
      @NonNull TextView tvTitle, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.iv = iv;
    this.separator = separator;
    this.tvLike = tvLike;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DevotionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevotionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent's layout params apply without adding the view; attaching
    // happens only when asked.
    View root = inflater.inflate(LayoutRes.devotion_item_view, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevotionItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = IdRes.iv;
      ShapeableImageView iv = (ShapeableImageView) b_2.k(id, rootView);
      if (iv == null) {
        break missingId;
      }

      // ivLike is required even though no field keeps it, so removing it from the layout makes
      // bind throw.
      id = IdRes.iv_like;
      ImageView ivLike = (ImageView) b_2.k(id, rootView);
      if (ivLike == null) {
        break missingId;
      }

      id = IdRes.iv_view;
      ImageView ivView = (ImageView) b_2.k(id, rootView);
      if (ivView == null) {
        break missingId;
      }

      id = IdRes.ll_info;
      LinearLayout llInfo = (LinearLayout) b_2.k(id, rootView);
      if (llInfo == null) {
        break missingId;
      }

      id = IdRes.separator;
      View separator = b_2.k(id, rootView);
      if (separator == null) {
        break missingId;
      }

      id = IdRes.tv_like;
      TextView tvLike = (TextView) b_2.k(id, rootView);
      if (tvLike == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) b_2.k(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes.tv_view;
      TextView tvView = (TextView) b_2.k(id, rootView);
      if (tvView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DevotionItemViewBinding((ConstraintLayout) rootView, iv, separator, tvLike,
          tvTitle, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
