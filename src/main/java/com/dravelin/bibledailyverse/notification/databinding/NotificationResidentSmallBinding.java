/*
 * Binds the small resident notification layout from LayoutRes.notification_resident_small,
 * exposing only its FrameLayout root. bind checks the same eleven ids, in the same order and with
 * the same view types, as the resident binding. Any change to the ids in one of these layouts
 * therefore has to be matched in the other for both bindings to succeed. Nothing but the root is
 * stored, so callers find the children themselves.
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

public final class NotificationResidentSmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Stores the root without looking at its children; bind is the path that performs the checks.
   */
  public NotificationResidentSmallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationResidentSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationResidentSmallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters and attached only when asked;
    // attaching with a null parent fails on addView.
    View root = inflater.inflate(LayoutRes.notification_resident_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationResidentSmallBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // Checks stop at the first null, so a layout missing both iv_pray and tv_day reports only
    // iv_pray, which comes first.
    missingId: {
      id = IdRes.fl_day;
      // This id must resolve to a RelativeLayout; another view type throws ClassCastException at
      // this assignment.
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

      // The FrameLayout cast comes last, after all eleven presence checks have passed.
      return new NotificationResidentSmallBinding((FrameLayout) rootView);
    }
    // Only reached by break; getResourceName expands the failing id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
