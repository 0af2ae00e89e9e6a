/*
 * Holds the inflated layout_bible_top_bar: a ConstraintLayout root with format, mark and search
 * icons plus a chapter group made of a LinearLayout and its TextView. Inflate builds the tree and
 * delegates to bind, which resolves five ids in a fixed order. Bind returns a binding only when
 * every one resolves to the expected type. Otherwise it throws, naming the id that was missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class LayoutBibleTopBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFormat;

  @NonNull
  public final AppCompatImageView ivMark;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llChapter;

  @NonNull
  public final TextView tvChapter;

  /**
   * The argument order matches the call in bind: the root first, then the icons, then the chapter
   * container and its text.
   */
  public LayoutBibleTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFormat, @NonNull AppCompatImageView ivMark,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout llChapter,
      @NonNull TextView tvChapter) {
    this.rootView = rootView;
    this.ivFormat = ivFormat;
    this.ivMark = ivMark;
    this.ivSearch = ivSearch;
    this.llChapter = llChapter;
    this.tvChapter = tvChapter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBibleTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBibleTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The root is added afterward if attachToParent is
    // set, which needs parent to be non-null.
    View root = inflater.inflate(LayoutRes.layout_bible_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBibleTopBarBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block is the only way to reach the throw below. The last assigned id is
    // the one that failed.
    missingId: {
      id = IdRes.iv_format;
      AppCompatImageView ivFormat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFormat == null) {
        break missingId;
      }

      id = IdRes.iv_mark;
      AppCompatImageView ivMark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = IdRes.iv_search;
      AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // llChapter and tvChapter are looked up separately under the root, so both ids must be
      // present even though the names suggest one contains the other.
      id = IdRes.ll_chapter;
      LinearLayout llChapter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChapter == null) {
        break missingId;
      }

      id = IdRes.tv_chapter;
      TextView tvChapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new LayoutBibleTopBarBinding((ConstraintLayout) rootView, ivFormat, ivMark, ivSearch,
          llChapter, tvChapter);
    }
    // The failing id is converted to its resource name so the exception text shows a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
