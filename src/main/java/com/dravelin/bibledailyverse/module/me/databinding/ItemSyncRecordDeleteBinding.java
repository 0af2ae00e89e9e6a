package com.dravelin.bibledailyverse.module.me.databinding;

import a5.a_2;
import a5.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base2.IdRes;
import app.base2.LayoutRes;

/**
 * Binding for the deletable sync record item. Only the root is stored; iv_choice_state, tv_date
 * and tv_time must exist or bind throws.
 */
public final class ItemSyncRecordDeleteBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSyncRecordDeleteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncRecordDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncRecordDeleteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent layout params apply; attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(LayoutRes.item_sync_record_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncRecordDeleteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = IdRes.iv_choice_state;
      AppCompatImageView ivChoiceState = (AppCompatImageView) b_2.k(id, rootView);
      if (ivChoiceState == null) {
        break missingId;
      }

      id = IdRes.tv_date;
      AppCompatTextView tvDate = (AppCompatTextView) b_2.k(id, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = IdRes.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) b_2.k(id, rootView);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemSyncRecordDeleteBinding((ConstraintLayout) rootView);
    }
    // id keeps the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
