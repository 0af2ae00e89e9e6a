/*
 * Wraps the inflated quiz home card layout in a ViewBinding whose fields give typed access to its
 * decoration image, question-progress row and text, item RecyclerView, title and touch mask. Both
 * inflate overloads end in bind, and so does any caller that already holds an inflated view. bind
 * looks up each required child in a fixed order and throws on the first one that is absent. The
 * iv_board image must exist but is not kept, and the root must be a ConstraintLayout.
 */
package com.dravelin.bibledailyverse.module.quiz.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.IdRes;
import com.dravelin.bibledailyverse.R;

/**
 * Binding for the R.layout.v_quiz_home_card layout. bind fills every field or throws, so
 * callers need no null checks on them.
 */
public final class VQuizHomeCardBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView decoration;

  @NonNull
  public final LinearLayout questionProgress;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView questionProgressText;

  @NonNull
  public final TextView title;

  @NonNull
  public final View touchMask;

  /**
   * Stores the views as given without checking them; only bind guarantees that each one was
   * actually found under the root.
   */
  public VQuizHomeCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView decoration,
      @NonNull LinearLayout questionProgress, @NonNull RecyclerView items,
      @NonNull TextView questionProgressText, @NonNull TextView title, @NonNull View touchMask) {
    this.rootView = rootView;
    this.decoration = decoration;
    this.questionProgress = questionProgress;
    this.items = items;
    this.questionProgressText = questionProgressText;
    this.title = title;
    this.touchMask = touchMask;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VQuizHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VQuizHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, while
    // attaching is done by hand below; attachToParent true needs a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.v_quiz_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VQuizHomeCardBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // Lookups run in this order, so when several views are missing, the error names the earliest
    // one in the list.
    missingId: {
      id = IdRes.iv_board;
      // Checked only for presence; the view is not passed to the constructor, so callers must find
      // it again from the root if they need it.
      AppCompatImageView ivBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivBoard == null) {
        break missingId;
      }

      id = R.id.iv_decoration;
      ImageView decoration = ViewBindings.findChildViewById(rootView, id);
      if (decoration == null) {
        break missingId;
      }

      id = R.id.ll_question_progress;
      LinearLayout questionProgress = ViewBindings.findChildViewById(rootView, id);
      if (questionProgress == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.tv_question_progress;
      TextView questionProgressText = ViewBindings.findChildViewById(rootView, id);
      if (questionProgressText == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_touch_mask;
      View touchMask = ViewBindings.findChildViewById(rootView, id);
      if (touchMask == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new VQuizHomeCardBinding((ConstraintLayout) rootView, decoration, questionProgress,
          items, questionProgressText, title, touchMask);
    }
    // getResourceName gives the package:type/entry form, so a missing iv_decoration produces a
    // message ending in id/iv_decoration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
