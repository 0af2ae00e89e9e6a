/*
 * Binds item_quiz_game_item and keeps only its ConstraintLayout root. bind requires three
 * children, iv_icon, test_iv_icon and tv_item, each of its expected type. It throws on the first
 * missing one with its resource name, so inflating a layout without them fails at once.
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

public final class ItemQuizGameItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemQuizGameItemBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemQuizGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null unless attachToParent is true, because attaching calls parent.addView.
   */
  @NonNull
  public static ItemQuizGameItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false: parent supplies layout parameters, and attaching happens only in the
    // branch below.
    View root = inflater.inflate(R.layout.item_quiz_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizGameItemBinding bind(@NonNull View rootView) {
    // Holds whichever ID is being checked, for use in the error message.
    int id;
    missingId: {
      // iv_icon is checked before test_iv_icon, so a layout missing both reports iv_icon.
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

      id = PlanViewIds.tv_item;
      TextView tvItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemQuizGameItemBinding((ConstraintLayout) rootView);
    }
    // Only a break reaches here; id still names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
