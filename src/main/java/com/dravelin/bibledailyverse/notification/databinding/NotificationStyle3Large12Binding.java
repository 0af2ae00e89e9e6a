/*
 * Binds the notification_style_3_large_12 layout. The inflate overloads inflate it and call bind
 * on the root. bind requires six children before wrapping the FrameLayout root: the TextViews
 * btn_a, btn_b and content, the ImageViews img and portrait, and the LinearLayout
 * notification_id_style_4_btn_b. Only the root is kept. The first child not found throws a
 * NullPointerException with its resource name. A child of the wrong widget type, or a
 * non-FrameLayout root, throws a ClassCastException.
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

public final class NotificationStyle3Large12Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle3Large12Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle3Large12Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not applied, and the result
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle3Large12Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the manual addView runs only on request. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutRes.notification_style_3_large_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle3Large12Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break keeps id on the failing lookup. Passing all six checks returns from inside the
    // block.
    missingId: {
      // The checks run in this order. If img and portrait are both missing, the message names img.
      id = IdRes.notification_id_btn_a;
      TextView notificationIdBtnA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdBtnA == null) {
        break missingId;
      }

      id = IdRes.notification_id_btn_b;
      TextView notificationIdBtnB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdBtnB == null) {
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

      id = IdRes.notification_id_portrait;
      ImageView notificationIdPortrait = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdPortrait == null) {
        break missingId;
      }

      // The cast means a view with this ID must be a LinearLayout, not a TextView or ImageView.
      id = IdRes.notification_id_style_4_btn_b;
      LinearLayout notificationIdStyle4BtnB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdStyle4BtnB == null) {
        break missingId;
      }

      // None of the six children are stored; the binding holds the root alone.
      return new NotificationStyle3Large12Binding((FrameLayout) rootView);
    }
    // Only a break leads here. The message ends in the package:id/name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
