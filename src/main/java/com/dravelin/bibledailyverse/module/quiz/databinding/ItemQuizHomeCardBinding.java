/*
 * Binds item_quiz_home_card and exposes just its ConstraintLayout root. bind makes the same three
 * checks as ItemQuizGameItemBinding: iv_icon, then test_iv_icon, then tv_item. It throws naming
 * the first one that is absent.
 */
package com.dravelin.bibledailyverse.module.quiz.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.plan.res.PlanViewIds;
import com.dravelin.bibledailyverse.R;

public final class ItemQuizHomeCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemQuizHomeCardBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemQuizHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since true leads to parent.addView.
   */
  @NonNull
  public static ItemQuizHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so a true attachToParent results in exactly one addView call
    // below.
    View root = inflater.inflate(R.layout.item_quiz_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizHomeCardBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failing ID can be reported.
    int id;
    missingId: {
      id = PlanViewIds.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.test_iv_icon;
      AppCompatImageView testIvIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (testIvIcon == null) {
        break missingId;
      }

      // Last check; if only tv_item is missing, both earlier lookups succeeded and the message
      // names tv_item.
      id = PlanViewIds.tv_item;
      TextView tvItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemQuizHomeCardBinding((ConstraintLayout) rootView);
    }
    // The message names the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
