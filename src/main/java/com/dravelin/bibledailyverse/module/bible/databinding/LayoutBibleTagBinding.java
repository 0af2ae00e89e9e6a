/*
 * Holds the inflated layout_bible_tag: a LinearLayout root holding an icon image and a content
 * text view. Inflate produces the view tree and passes its root to bind. Bind finds both children
 * by id and either returns a filled binding or throws, naming the first id it could not find.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class LayoutBibleTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  public LayoutBibleTagBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBibleTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBibleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decoupled from inflation, so the returned root is the layout itself. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(LayoutRes.layout_bible_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBibleTagBinding bind(@NonNull View rootView) {
    int id;
    // iv_icon is checked before tv_content, so if both are absent, iv_icon is the one reported.
    missingId: {
      id = IdRes.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This requires the layout's top element to be a LinearLayout, which matches the rootView
      // field type. A different root type throws ClassCastException here.
      return new LayoutBibleTagBinding((LinearLayout) rootView, ivIcon, tvContent);
    }
    // This point is reached only through a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
