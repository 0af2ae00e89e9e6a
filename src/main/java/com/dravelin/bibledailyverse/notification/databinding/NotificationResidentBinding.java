/*
 * Binds the resident notification layout, exposing only its FrameLayout root. Inflation uses
 * LayoutRes.notification_resident, and bind then requires eleven child views: three RelativeLayout
 * containers, four ImageViews and four TextViews. None of them are stored, so the binding only
 * guarantees that the layout carries them; callers must look them up from the root to fill them. A
 * missing view produces an exception naming the first absent id.
 */
package com.dravelin.bibledailyverse.notification.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.notify.IdRes;
import app.notify.LayoutRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class NotificationResidentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Takes the root as given; only bind checks that the eleven children are present.
   */
  public NotificationResidentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationResidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationResidentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching is done by hand when requested and then
    // needs a non-null parent.
    View root = inflater.inflate(LayoutRes.notification_resident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationResidentBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // Eleven lookups in a fixed order; the first null stops the checks, so later views are not
    // examined at all.
    missingId: {
      id = IdRes.fl_day;
      // The declared type is enforced on assignment: a view with this id that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view message.
      RelativeLayout flDay = ViewBindings.findChildViewById(rootView, id);
      if (flDay == null) {
        break missingId;
      }

      id = IdRes.iv_pray;
      ImageView ivPray = ViewBindings.findChildViewById(rootView, id);
      if (ivPray == null) {
        break missingId;
      }

      id = IdRes.iv_red_dot_day;
      ImageView ivRedDotDay = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDotDay == null) {
        break missingId;
      }

      id = IdRes.iv_red_dot_pray;
      ImageView ivRedDotPray = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDotPray == null) {
        break missingId;
      }

      id = IdRes.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = IdRes.ll_pray;
      RelativeLayout llPray = ViewBindings.findChildViewById(rootView, id);
      if (llPray == null) {
        break missingId;
      }

      id = IdRes.ll_status;
      RelativeLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = IdRes.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = IdRes.tv_pray;
      TextView tvPray = ViewBindings.findChildViewById(rootView, id);
      if (tvPray == null) {
        break missingId;
      }

      id = IdRes.tv_pray_title;
      TextView tvPrayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrayTitle == null) {
        break missingId;
      }

      id = IdRes.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new NotificationResidentBinding((FrameLayout) rootView);
    }
    // id still holds the lookup that failed, so a missing tv_status yields a message ending in
    // id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
