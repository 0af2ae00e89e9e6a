/*
 * Binds the dialog_home_quiz_result layout to typed fields for its more button, icon, close text,
 * name, right-answer text and title. Both inflate overloads build the tree and call bind. bind
 * checks eight children in turn and throws at the first one missing, naming it. Only after all
 * eight are found does it build the object from the root and the six views it keeps.
 */
package com.dravelin.bibledailyverse.module.quiz.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.core.IdRes;
import app.mood.ViewIds;
import com.dravelin.bibledailyverse.R;

public final class DialogHomeQuizResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnMore;

  /**
   * Must be an AppCompatImageView in the layout, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final TextView tvTitle;

  public DialogHomeQuizResultBinding(@NonNull ConstraintLayout root, @NonNull TextView btnMore,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvClose, @NonNull TextView tvName,
      @NonNull TextView tvRightAnswer, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnMore = btnMore;
    this.ivIcon = ivIcon;
    this.tvClose = tvClose;
    this.tvName = tvName;
    this.tvRightAnswer = tvRightAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogHomeQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent can be null only when attachToParent is false; when it is true, the inflated root is
   * added to parent directly.
   */
  @NonNull
  public static DialogHomeQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching here still applies parent's layout parameters, while attachment is left to the
    // explicit addView, so the view is never added twice.
    View root = inflater.inflate(R.layout.dialog_home_quiz_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeQuizResultBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup; its value when a break happens is the ID that gets
    // reported.
    int id;
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // bind fails if this child is absent or is not an ImageView.
      id = IdRes.iv_divider;
      ImageView ivDivider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_close;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      // Also required: a layout without tv_tips makes bind throw before tv_title is even checked.
      id = R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException even after every child was found.
      return new DialogHomeQuizResultBinding((ConstraintLayout) rootView, btnMore, ivIcon, tvClose,
          tvName, tvRightAnswer, tvTitle);
    }
    // Only a break reaches this point; the message carries the resource name of the ID that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
