/*
 * Binds the notification_style_3_small layout. inflate creates the view tree from the resource and
 * passes its root to bind. bind checks for a TextView notification_id_content and the ImageViews
 * notification_id_img and notification_id_portrait, in that order. It then wraps the FrameLayout
 * root, the only view kept. A missing child throws a NullPointerException with its resource name.
 * Wrong widget types at those IDs or at the root throw a ClassCastException.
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

public final class NotificationStyle3SmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle3SmallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle3SmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root-level layout_ attributes are dropped and the tree is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle3SmallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. attachToParent true adds it by hand afterwards and needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(LayoutRes.notification_style_3_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle3SmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking leaves id on the failed lookup. Full success returns from inside, skipping the
    // throw.
    missingId: {
      // Checked first: if content and img are both absent, the message names content.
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

      // The children found above are not kept; only the root is wrapped.
      return new NotificationStyle3SmallBinding((FrameLayout) rootView);
    }
    // Reached only via break. getResourceName gives the package:id/entry text that ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
