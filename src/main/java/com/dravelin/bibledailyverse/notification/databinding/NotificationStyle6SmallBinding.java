/*
 * Inflates and checks the notification_style_6_small layout. inflate builds the view tree from
 * LayoutRes and passes it to bind. bind checks that the button text view, the content text view
 * and the image view all exist, then wraps the root FrameLayout, which is the only view kept.
 * Callers reach the children through getRoot.
 */
package com.dravelin.bibledailyverse.notification.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import app.notify.IdRes;
import app.notify.LayoutRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class NotificationStyle6SmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle6SmallBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle6SmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle6SmallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply only layout params without attaching, so attaching is left
    // to the branch below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutRes.notification_style_6_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle6SmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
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

      // The children are looked up only to prove they exist; the cast needs the layout's top view
      // to be a FrameLayout or it throws ClassCastException.
      return new NotificationStyle6SmallBinding((FrameLayout) rootView);
    }
    // Reached only by a break, so id names the first absent child. For example, if the button
    // exists but the content does not, id is the content id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
