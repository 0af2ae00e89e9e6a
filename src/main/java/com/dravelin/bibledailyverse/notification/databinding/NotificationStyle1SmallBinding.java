/*
 * Binds the notification_style_1_small layout. inflate turns the layout resource into a view tree
 * and hands its root to bind. bind checks that the tree holds the LinearLayout ll_btn, two
 * TextViews and an ImageView, then wraps the root. The binding keeps only the FrameLayout root,
 * which getRoot returns. If any of the four children is missing, bind throws a
 * NullPointerException naming it, so no binding is ever built from an incomplete layout.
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

public final class NotificationStyle1SmallBinding implements ViewBinding {
  /**
   * The root of the inflated layout, which bind casts to FrameLayout. It is the only view this
   * binding holds.
   */
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle1SmallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle1SmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the layout's root element are not turned into
    // LayoutParams, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle1SmallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. It is added by hand only when asked, and parent
    // still supplies LayoutParams. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(LayoutRes.notification_style_1_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle1SmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the lookup that failed, and the code after the block reports that
    // id. Getting through every check returns from inside the block, so the throw is skipped.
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

      // Throws ClassCastException if the root is not a FrameLayout. Each cast above fails the same
      // way when a child has another view type.
      return new NotificationStyle1SmallBinding((FrameLayout) rootView);
    }
    // getResourceName gives the full package:type/entry form. For example, if both
    // notification_id_btn and notification_id_img are absent, only the button is named, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
