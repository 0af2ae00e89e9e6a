/*
 * Inflates and binds the notification_style_4_small_12 layout: inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind checks that
 * notification_id_btn, notification_id_img and tv_plan_item_1 exist, in that order, and throws
 * naming the first one that is missing. On success the binding keeps only the root FrameLayout, so
 * callers reach child views through getRoot.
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

public final class NotificationStyle4Small12Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle4Small12Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle4Small12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle4Small12Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout params; attachToParent true then adds the
    // root by hand and needs a non-null parent.
    View root = inflater.inflate(LayoutRes.notification_style_4_small_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle4Small12Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw below; the found views are never stored and serve only
    // to prove the layout has all three.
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

      // Throws ClassCastException if the root passed in is not a FrameLayout.
      return new NotificationStyle4Small12Binding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
