/*
 * Inflates and binds the notification_style_5_large layout: inflate builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind requires six child ids in a
 * fixed order, ll_btn, notification_id_app_icon, notification_id_app_name, notification_id_btn,
 * notification_id_content and notification_id_img. It throws naming the first one missing and
 * otherwise returns a binding that keeps only the root FrameLayout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class NotificationStyle5LargeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle5LargeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle5LargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle5LargeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent is used for layout params, and attaching goes through
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.notification_style_5_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle5LargeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each lookup only proves its view exists; a null one breaks out at once. If
    // notification_id_app_icon is missing, the message names it whatever the later lookups would
    // have found.
    missingId: {
      id = IdRes.ll_btn;
      LinearLayout llBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = IdRes.notification_id_app_icon;
      ImageView notificationIdAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdAppIcon == null) {
        break missingId;
      }

      id = IdRes.notification_id_app_name;
      TextView notificationIdAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdAppName == null) {
        break missingId;
      }

      id = IdRes.notification_id_btn;
      TextView notificationIdBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdBtn == null) {
        break missingId;
      }

      id = IdRes.notification_id_content;
      TextView notificationIdContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdContent == null) {
        break missingId;
      }

      id = IdRes.notification_id_img;
      ImageView notificationIdImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdImg == null) {
        break missingId;
      }

      // The six found views are dropped; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new NotificationStyle5LargeBinding((FrameLayout) rootView);
    }
    // id holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
