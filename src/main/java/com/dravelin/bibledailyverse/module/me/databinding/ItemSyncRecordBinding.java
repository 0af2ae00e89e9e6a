/*
 * Inflates and checks the item_sync_record layout and keeps only its ConstraintLayout root. bind
 * requires an image view under bt_sync_record and two AppCompatTextViews for date and time. It
 * throws naming the first of these it cannot find. The three-argument inflate lets a parent supply
 * layout params without attaching.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ad.ViewIds;
import com.dravelin.bibledailyverse.R;

public final class ItemSyncRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSyncRecordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncRecordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is separate from inflation. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_sync_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // tv_time is resolved through ad.ViewIds, while bt_sync_record and tv_date use R.id. If both
    // tv_date and tv_time are absent, tv_date is reported because it is checked first.
    missingId: {
      id = R.id.bt_sync_record;
      AppCompatImageView btSyncRecord = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btSyncRecord == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemSyncRecordBinding((ConstraintLayout) rootView);
    }
    // Builds the message from the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
