/*
 * Binds the mood dialog layout, holding a refresh image, close and content texts, and a share
 * layout on a `FrameLayout` root. `bind` looks up six children in order and builds the binding
 * only if all are present. The decorate image and the title text are required but are not kept as
 * fields. A missing child ends the search, and the exception names its resource.
 */
package com.dravelin.bibledailyverse.module.mood.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.mood.LayoutIds;
import app.mood.ViewIds;

public final class MoodDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout shareButton;

  public MoodDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView refreshButton,
      @NonNull TextView closeText, @NonNull TextView contentText, @NonNull LinearLayout shareButton) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.closeText = closeText;
    this.contentText = contentText;
    this.shareButton = shareButton;
  }

  @NonNull
  public static MoodDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns `id` before searching, so the break leaves `id` at the child that was not
    // found. For example, with `iv_decorate`, `iv_refresh` and `tv_close` present but `tv_content`
    // absent, `id` is `ViewIds.tv_content`.
    missingId: {
      id = ViewIds.iv_decorate;
      ImageView ivDecorate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDecorate == null) {
        break missingId;
      }

      id = ViewIds.iv_refresh;
      ImageView refreshButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = ViewIds.tv_close;
      TextView closeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = ViewIds.tv_share;
      // The share control is typed as a `LinearLayout`, so a layout that declares `tv_share` as
      // another view type fails this cast.
      LinearLayout shareButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MoodDialogBinding((FrameLayout) rootView, refreshButton, closeText, contentText,
          shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MoodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so that `parent` can still give it layout params.
    // It is added to `parent` only when `attachToParent` is true.
    View root = inflater.inflate(LayoutIds.mood_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
