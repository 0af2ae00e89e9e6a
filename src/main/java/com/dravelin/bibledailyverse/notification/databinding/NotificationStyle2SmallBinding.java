/*
 * Binds the notification_style_2_small layout. inflate builds the view tree from the resource and
 * passes its root to bind. bind checks for a TextView notification_id_btn, a TextView
 * notification_id_content and an ImageView notification_id_img, in that order. It then wraps the
 * FrameLayout root, the only view the binding keeps. A missing child throws a NullPointerException
 * naming its ID. Wrong widget types at those IDs, or at the root, throw a ClassCastException.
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

public final class NotificationStyle2SmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle2SmallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle2SmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root-level layout_ attributes are ignored, and the tree
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle2SmallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and attaching happens by hand afterwards. A null parent
    // combined with attachToParent true throws at addView.
    View root = inflater.inflate(LayoutRes.notification_style_2_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle2SmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id on the lookup that returned null. When all lookups succeed, the method
    // returns from inside the block.
    missingId: {
      // This order decides the report: with btn and img both absent, the message names btn.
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

      // Only the root is stored. The children were looked up to confirm they exist.
      return new NotificationStyle2SmallBinding((FrameLayout) rootView);
    }
    // Only a break reaches here. getResourceName supplies the package:id/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
