/*
 * Inflates and binds the notification_style_6_small_12 layout: inflate creates the views,
 * optionally adds the root to a parent, and calls bind. bind checks notification_id_btn,
 * notification_id_content and notification_id_img in that order and throws naming the first one
 * missing. A successful binding keeps only the root FrameLayout, so child views are reached
 * through getRoot.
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

public final class NotificationStyle6Small12Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle6Small12Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle6Small12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle6Small12Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent only provides layout params, and
    // addView below attaches the root, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutRes.notification_style_6_small_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle6Small12Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups stop at the first null: if notification_id_content and notification_id_img are both
    // absent, the message names notification_id_content.
    missingId: {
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

      // The three found views are not stored; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new NotificationStyle6Small12Binding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
