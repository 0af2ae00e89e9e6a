package com.dravelin.bibledailyverse.search.databinding;

import binding.ViewBinding;
import binding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.Ids;
import res.Layouts;

/**
 * Binding for the answer card. iv_board and iv_divider must exist for bind to succeed, but only
 * the three text views are kept as fields.
 */
public final class LayoutCardAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTitle;

  public LayoutCardAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvFrom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is a separate step below.
    View root = inflater.inflate(Layouts.layout_card_answer, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Checks run board, divider, content, from, title. If several views are missing, only the
    // first in that order is reported.
    missingId: {
      id = Ids.iv_board;
      AppCompatImageView ivBoard = ViewBindings.findChild(id, rootView);
      if (ivBoard == null) {
        break missingId;
      }

      id = Ids.iv_divider;
      AppCompatImageView ivDivider = ViewBindings.findChild(id, rootView);
      if (ivDivider == null) {
        break missingId;
      }

      id = Ids.tv_content;
      TextView tvContent = ViewBindings.findChild(id, rootView);
      if (tvContent == null) {
        break missingId;
      }

      id = Ids.tv_from;
      TextView tvFrom = ViewBindings.findChild(id, rootView);
      if (tvFrom == null) {
        break missingId;
      }

      id = Ids.tv_title;
      TextView tvTitle = ViewBindings.findChild(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise the cast throws ClassCastException after
      // every lookup has passed.
      return new LayoutCardAnswerBinding((ConstraintLayout) rootView, tvContent, tvFrom, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
