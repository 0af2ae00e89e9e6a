/*
 * Binds the layout_card_question layout, a ConstraintLayout root with four required children. Only
 * tv_content and tv_title are stored; iv_board and iv_divider are checked and then dropped. Both
 * inflate overloads end in bind. bind validates every child in order and throws a
 * NullPointerException naming the first missing id, so a returned binding always has its views
 * present.
 */
package com.dravelin.bibledailyverse.search.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.IdRes;
import com.dravelin.bibledailyverse.R;

public final class LayoutCardQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor performs no checks of its own. Views passed here directly are trusted to match
   * the layout, unlike those coming through bind.
   */
  public LayoutCardQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, and parent, if given, only supplies layout params. Attaching
    // happens in the branch below.
    View root = inflater.inflate(R.layout.layout_card_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_board, iv_divider, tv_content, tv_title. For example, a missing iv_board stops
    // the checks at once, and the later views are never looked up.
    missingId: {
      id = IdRes.iv_board;
      AppCompatImageView ivBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivBoard == null) {
        break missingId;
      }

      id = IdRes.iv_divider;
      AppCompatImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // four lookups have passed.
      return new LayoutCardQuestionBinding((ConstraintLayout) rootView, tvContent, tvTitle);
    }
    // id holds whichever lookup broke out, so the message names exactly one missing view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
