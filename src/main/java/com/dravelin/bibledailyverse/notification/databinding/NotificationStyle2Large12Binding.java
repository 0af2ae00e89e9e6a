/*
 * Binds the notification_style_2_large_12 layout. The inflate overloads inflate the resource and
 * pass the root to bind. bind requires four children, the TextViews notification_id_btn_a,
 * notification_id_btn_b and notification_id_content plus the ImageView notification_id_img, before
 * it wraps the FrameLayout root. Only that root is stored. A missing child ends in a
 * NullPointerException naming its ID, and a child or root of the wrong widget type ends in a
 * ClassCastException.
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

public final class NotificationStyle2Large12Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle2Large12Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle2Large12Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the result is a detached tree whose root element's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle2Large12Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does that. Calling it with attachToParent true
    // but no parent throws at parent.addView.
    View root = inflater.inflate(LayoutRes.notification_style_2_large_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle2Large12Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The block is left early only through break, with id naming the failed lookup. The normal
    // exit is the return inside it.
    missingId: {
      // The lookups run in this order, which decides which ID the error names. If btn_b and img
      // are both absent, the message names btn_b.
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

      // The four children were only checked for presence; the new binding wraps just the root. The
      // cast fails if the layout root is not a FrameLayout.
      return new NotificationStyle2Large12Binding((FrameLayout) rootView);
    }
    // Reached only by a break. The message ends with the package:id/name form of the id left by
    // the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
