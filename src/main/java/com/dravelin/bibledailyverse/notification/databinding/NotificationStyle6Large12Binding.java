/*
 * Inflates and binds the notification_style_6_large_12 layout: inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind requires five child ids in a
 * fixed order, ll_sel, notification_id_btn_a, notification_id_btn_b, notification_id_content and
 * notification_id_img. It throws naming the first one missing and otherwise returns a binding that
 * holds only the root FrameLayout.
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

public final class NotificationStyle6Large12Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle6Large12Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle6Large12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle6Large12Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent gives layout params only, and addView below does the
    // attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutRes.notification_style_6_large_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle6Large12Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Each lookup only checks presence, and a null one breaks out at once. If
    // notification_id_btn_a and notification_id_btn_b are both absent, the message names
    // notification_id_btn_a because it is checked first.
    missingId: {
      id = IdRes.ll_sel;
      LinearLayout llSel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSel == null) {
        break missingId;
      }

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

      // None of the five views is kept; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new NotificationStyle6Large12Binding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
