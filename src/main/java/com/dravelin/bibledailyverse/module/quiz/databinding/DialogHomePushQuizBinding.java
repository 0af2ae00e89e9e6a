/*
 * Gives typed access to the views of the dialog_home_push_quiz layout. Either inflate overload
 * builds the view tree and passes its root to bind, which looks up the close button and the
 * container by ID, casts them and stores them in final fields. A missing child makes bind throw,
 * so an instance exists only when both views were found.
 */
package com.dravelin.bibledailyverse.module.quiz.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.core.IdRes;
import com.dravelin.bibledailyverse.R;

public final class DialogHomePushQuizBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final FrameLayout flContainer;

  public DialogHomePushQuizBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView btnClose, @NonNull FrameLayout flContainer) {
    this.root = root;
    this.btnClose = btnClose;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogHomePushQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is then added with
   * parent.addView.
   */
  @NonNull
  public static DialogHomePushQuizBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only supplies layout parameters
    // and the branch below is the one place the view gets added.
    View root = inflater.inflate(R.layout.dialog_home_push_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomePushQuizBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so after a break it names the first child not found.
    int id;
    missingId: {
      id = IdRes.bt_close;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = IdRes.fl_container;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      return new DialogHomePushQuizBinding((LinearLayout) rootView, btnClose, flContainer);
    }
    // getResourceName turns that numeric ID into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
