package com.dravelin.bibledailyverse.module.quiz.databinding;

import a5.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import quiz.AdLoadListenerWrapper;
import quiz.SettingsHolder;

/**
 * Only root is stored. bind requires iv_icon, test_iv_icon and tv_item in that order, and the
 * first absent id is reported.
 */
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

  @NonNull
  public static ItemQuizHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the card root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(SettingsHolder.item_quiz_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizHomeCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AdLoadListenerWrapper.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) b_2.k(id, rootView);
      if (ivIcon == null) {
        break missingId;
      }

      id = AdLoadListenerWrapper.test_iv_icon;
      AppCompatImageView testIvIcon = (AppCompatImageView) b_2.k(id, rootView);
      if (testIvIcon == null) {
        break missingId;
      }

      id = AdLoadListenerWrapper.tv_item;
      TextView tvItem = (TextView) b_2.k(id, rootView);
      if (tvItem == null) {
        break missingId;
      }

      // The card root must be a ConstraintLayout, or the cast fails.
      return new ItemQuizHomeCardBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
