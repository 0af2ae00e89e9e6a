/*
 * Binds the notification_style_2_small_12 layout. The inflate overloads inflate the resource and
 * pass the root to bind. bind requires a TextView notification_id_btn, a TextView
 * notification_id_content and an ImageView notification_id_img before wrapping the FrameLayout
 * root. The binding keeps only that root. A missing child throws a NullPointerException naming its
 * ID. A wrong view type at any ID, or a root that is not a FrameLayout, throws a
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

public final class NotificationStyle2Small12Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle2Small12Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle2Small12Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root element's layout_ attributes are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle2Small12Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only when asked. attachToParent true with
    // a null parent throws there.
    View root = inflater.inflate(LayoutRes.notification_style_2_small_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle2Small12Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Leaving by break keeps id pointing at the failed lookup. The return inside is the only way
    // out when all three children exist.
    missingId: {
      // The checks run in this order. If content and img are both missing, the error names
      // content.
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

      // The found children are not kept; the binding holds only the root.
      return new NotificationStyle2Small12Binding((FrameLayout) rootView);
    }
    // Reached only after a break. The message ends with the package:id/name of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
