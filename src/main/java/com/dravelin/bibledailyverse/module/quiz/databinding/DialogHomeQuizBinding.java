/*
 * Binds the dialog_home_quiz layout, a ConstraintLayout holding a more button, a divider, a
 * RecyclerView and close and title texts, to typed fields. inflate builds the tree and defers to
 * bind. bind looks each child up in a fixed order, stops at the first absent one and reports it by
 * resource name, so a finished instance always has all five views.
 */
package com.dravelin.bibledailyverse.module.quiz.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.core.IdRes;
import app.mood.ViewIds;
import com.dravelin.bibledailyverse.R;

public final class DialogHomeQuizBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnMore;

  /**
   * Typed as plain View, so the layout may use any view class for the divider without a cast
   * failing.
   */
  @NonNull
  public final View ivDivider;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  public DialogHomeQuizBinding(@NonNull ConstraintLayout root, @NonNull TextView btnMore,
      @NonNull View ivDivider, @NonNull RecyclerView rv, @NonNull TextView tvClose,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.btnMore = btnMore;
    this.ivDivider = ivDivider;
    this.rv = rv;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogHomeQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null when attachToParent is false; when it is true, parent must not be null,
   * since addView is called on it.
   */
  @NonNull
  public static DialogHomeQuizBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeQuizBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path below can report which ID was missing.
    int id;
    missingId: {
      // Lookups run in field order: if both rv and tv_title were missing, the message would name
      // rv, the earlier check.
      id = R.id.btn_more;
      TextView btnMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = IdRes.iv_divider;
      View ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = ViewIds.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = ViewIds.tv_close;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout for this cast to succeed; otherwise
      // ClassCastException is thrown after every child was found.
      return new DialogHomeQuizBinding((ConstraintLayout) rootView, btnMore, ivDivider, rv, tvClose,
          tvTitle);
    }
    // Reached only through a break, with id naming the missing child; getResourceName gives its
    // full "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
