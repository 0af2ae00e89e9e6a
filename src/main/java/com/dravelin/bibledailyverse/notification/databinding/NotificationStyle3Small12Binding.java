/*
 * Binds the notification_style_3_small_12 layout. The inflate overloads inflate the resource and
 * pass the root to bind. bind requires a TextView notification_id_content and the ImageViews
 * notification_id_img and notification_id_portrait, then wraps the FrameLayout root. The binding
 * keeps nothing but that root. A missing child throws a NullPointerException naming it. A child or
 * root of the wrong widget type throws a ClassCastException.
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

public final class NotificationStyle3Small12Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle3Small12Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle3Small12Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, and the tree is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle3Small12Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does that on request. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(LayoutRes.notification_style_3_small_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle3Small12Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break exits with id on the lookup that returned null. When all three exist, the return
    // inside the block ends the method.
    missingId: {
      // Because of this order, a layout missing both content and portrait reports content.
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

      id = IdRes.notification_id_portrait;
      ImageView notificationIdPortrait = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdPortrait == null) {
        break missingId;
      }

      // The three children were only verified; the binding stores the root alone.
      return new NotificationStyle3Small12Binding((FrameLayout) rootView);
    }
    // Only reachable by a break. The message ends with the missing child's package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
