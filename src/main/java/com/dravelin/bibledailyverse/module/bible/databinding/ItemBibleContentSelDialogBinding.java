/*
 * Binds the item_bible_content_sel_dialog layout and stores its iv_icon image and tv_content text
 * views as fields, so callers can set them without further lookups. inflate builds the views, bind
 * finds and checks both children in that order, and the constructor receives them already found.
 * The root must be a LinearLayout.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class ItemBibleContentSelDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the id iv_icon; bind sets it only after the lookup returned non-null.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * Found by the id tv_content and cast to AppCompatTextView, so a plain view with that id fails
   * with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView content;

  public ItemBibleContentSelDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView content) {
    this.rootView = rootView;
    this.icon = icon;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBibleContentSelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBibleContentSelDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_bible_content_sel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBibleContentSelDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.iv_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      AppCompatTextView content = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Both views come from the lookups above, so the constructor receives only views that bind
      // has already confirmed exist. The root must be a LinearLayout for this cast to succeed.
      return new ItemBibleContentSelDialogBinding((LinearLayout) rootView, icon, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
