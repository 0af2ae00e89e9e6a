/*
 * Gives typed access to the views of the devotion_item_view layout: the image, a separator and
 * three text views, all held in final fields. Both inflate overloads end in bind. bind checks that
 * each required child exists under the root and then builds the holder, or throws an exception
 * naming the first ID it could not find. The fields are assigned once in the constructor and stay
 * fixed for the holder's lifetime.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.mood.ViewIds;
import com.dravelin.bibledailyverse.R;

public final class DevotionItemViewBinding implements ViewBinding {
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

  /**
   * Stores the views it is given without checking them. bind is the path that confirms each one
   * was found under the same root before calling this.
   */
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
    // Passes a null parent and false, so the inflated root gets no parent layout params and is
    // returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevotionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately below. A
    // non-null parent still supplies layout params for the root. If attachToParent is true while
    // parent is null, parent.addView throws.
    View root = inflater.inflate(R.layout.devotion_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevotionItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves id holding exactly the
    // missing one. iv_like, iv_view and ll_info must exist as well, although the holder keeps no
    // field for them.
    missingId: {
      id = R.id.iv;
      ShapeableImageView iv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // separator and tv_title are resolved through ViewIds rather than R.id, so this layout's IDs
      // come from both classes.
      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException.
      return new DevotionItemViewBinding((ConstraintLayout) rootView, iv, separator, tvLike,
          tvTitle, tvView);
    }
    // getResourceName gives a package:type/entry string, for example ending in id/iv_like. It
    // throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
