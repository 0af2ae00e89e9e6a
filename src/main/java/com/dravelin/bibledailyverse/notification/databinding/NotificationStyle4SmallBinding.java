/*
 * Inflates and binds the notification_style_4_small layout: inflate creates the view tree,
 * optionally attaches it to a parent, and hands the root to bind. bind requires
 * notification_id_btn, notification_id_img and tv_plan_item_1 in that order and throws on the
 * first one missing. The resulting binding holds just the root FrameLayout, so no child view is
 * exposed as a field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class NotificationStyle4SmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle4SmallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle4SmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle4SmallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes layout params, and addView below does
    // the attaching, which requires a non-null parent.
    View root = inflater.inflate(LayoutRes.notification_style_4_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle4SmallBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups stop at the first null: if notification_id_img and tv_plan_item_1 are both absent,
    // the message names notification_id_img only.
    missingId: {
      id = IdRes.notification_id_btn;
      TextView notificationIdBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdBtn == null) {
        break missingId;
      }

      id = IdRes.notification_id_img;
      ImageView notificationIdImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdImg == null) {
        break missingId;
      }

      id = IdRes.tv_plan_item_1;
      TextView tvPlanItem1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanItem1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a FrameLayout.
      return new NotificationStyle4SmallBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
