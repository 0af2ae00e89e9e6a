/*
 * Inflates and binds the notification_style_5_large_12 layout: inflate creates the views,
 * optionally attaches the root to a parent, then calls bind. bind requires four child ids in
 * order, ll_btn, notification_id_btn, notification_id_content and notification_id_img, and throws
 * naming the first one absent. On success only the root FrameLayout is kept, so child views must
 * be reached through getRoot.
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

public final class NotificationStyle5Large12Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle5Large12Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle5Large12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle5Large12Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only provides layout params, and
    // addView below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.notification_style_5_large_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle5Large12Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The first null lookup breaks out and skips the rest, so with notification_id_content and
    // notification_id_img both missing, the error names notification_id_content.
    missingId: {
      id = IdRes.ll_btn;
      LinearLayout llBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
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

      // None of the four found views is stored; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new NotificationStyle5Large12Binding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
