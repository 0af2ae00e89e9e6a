/*
 * Binds item_quiz_level and exposes only its LinearLayout root. bind requires a btn_replay
 * TextView and a tv_title TextView inside that root, and throws naming the missing ID if either is
 * absent.
 */
package com.dravelin.bibledailyverse.module.quiz.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class ItemQuizLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemQuizLevelBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemQuizLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is added through
   * parent.addView.
   */
  @NonNull
  public static ItemQuizLevelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizLevelBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked, for the error message.
    int id;
    missingId: {
      // Checked before tv_title; with both missing, the message names btn_replay.
      id = R.id.btn_replay;
      TextView btnReplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the ConstraintLayout roots of the other item
      // bindings in this package.
      return new ItemQuizLevelBinding((LinearLayout) rootView);
    }
    // Reached only after a break; getResourceName turns the failing ID into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
