/*
 * Binds the item_home_push_quiz_game_item layout and exposes only its ConstraintLayout root. bind
 * still requires the test_iv_icon and tv_item children to exist with the expected types, and
 * throws naming the first one that is absent. A layout without either child therefore fails as
 * soon as it is inflated.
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

public final class ItemHomePushQuizGameItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemHomePushQuizGameItemBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomePushQuizGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the root goes to parent.addView,
   * which needs a non-null parent.
   */
  @NonNull
  public static ItemHomePushQuizGameItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_push_quiz_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePushQuizGameItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current check for the error message.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names test_iv_icon.
      id = R.id.test_iv_icon;
      AppCompatImageView testIvIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (testIvIcon == null) {
        break missingId;
      }

      id = PlanViewIds.tv_item;
      TextView tvItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Only the root, cast to ConstraintLayout, is stored in the result.
      return new ItemHomePushQuizGameItemBinding((ConstraintLayout) rootView);
    }
    // Reached only after a break; the message names the ID in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
