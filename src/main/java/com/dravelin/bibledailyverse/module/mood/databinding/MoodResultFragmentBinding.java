/*
 * Binds the mood result screen. It holds a `FrameLayout` root containing a content
 * `ConstraintLayout`, a shaped background image, an icon, a separator, and eight text views for
 * close, content, day, month, year, reference, subtitle and title. `bind` looks up all twelve
 * children in a fixed order and keeps every one of them as a field. The first child not found
 * stops the search, and the exception carries its resource name. `inflate` builds the view
 * detached, optionally attaches it, then binds it.
 */
package com.dravelin.bibledailyverse.module.mood.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.mood.LayoutIds;
import app.mood.ViewIds;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Fields are final and set only in the constructor: one for each child found by `bind`, plus the
 * root.
 */
public final class MoodResultFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView backgroundImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView contentText;

  /**
   * `dayText`, `monthText` and `yearText` come from the ids `tv_date_day`, `tv_date_month` and
   * `tv_date_year`, each a separate `TextView`.
   */
  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public MoodResultFragmentBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull ShapeableImageView backgroundImage, @NonNull ImageView icon, @NonNull View separator,
      @NonNull TextView closeText, @NonNull TextView contentText, @NonNull TextView dayText,
      @NonNull TextView monthText, @NonNull TextView yearText, @NonNull TextView referenceText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backgroundImage = backgroundImage;
    this.icon = icon;
    this.separator = separator;
    this.closeText = closeText;
    this.contentText = contentText;
    this.dayText = dayText;
    this.monthText = monthText;
    this.yearText = yearText;
    this.referenceText = referenceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static MoodResultFragmentBinding bind(@NonNull View rootView) {
    int id;
    // `id` is written before each of the twelve lookups, so a break leaves it on the first one
    // missing. For example, if everything up to `tv_date_month` is found but `tv_date_year` is
    // absent, the exception names `tv_date_year`'s resource.
    missingId: {
      id = ViewIds.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.iv_bg;
      // The background must be a `ShapeableImageView` from the Material library; a plain
      // `ImageView` with this id would fail the cast.
      ShapeableImageView ivBg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.separator;
      // The separator is kept as a plain `View`, so any view type under this id satisfies the
      // lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.tv_close;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_date_day;
      TextView tvDateDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateDay == null) {
        break missingId;
      }

      id = ViewIds.tv_date_month;
      TextView tvDateMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateMonth == null) {
        break missingId;
      }

      id = ViewIds.tv_date_year;
      TextView tvDateYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateYear == null) {
        break missingId;
      }

      id = ViewIds.tv_ref;
      TextView tvRef = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve children are found; the root cast then requires a
      // `FrameLayout` top view. Eight of the arguments are `TextView`s of the same type, so their
      // order alone decides which field receives which view.
      return new MoodResultFragmentBinding((FrameLayout) rootView, content, ivBg, ivIcon, separator,
          tvClose, tvContent, tvDateDay, tvDateMonth, tvDateYear, tvRef, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MoodResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodResultFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still lets `parent` supply layout params. The view joins
    // `parent` only through the `addView` below.
    View root = inflater.inflate(LayoutIds.mood_result_fragment, parent, false);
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
