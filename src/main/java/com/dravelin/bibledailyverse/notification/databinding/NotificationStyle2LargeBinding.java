/*
 * Binds the notification_style_2_large layout and exposes four of its TextViews alongside the
 * FrameLayout root. The inflate overloads inflate the resource and then call bind. bind checks six
 * children in a fixed order: the app icon and name, two buttons, the content text and an image. It
 * fails on the first one absent with a NullPointerException naming its ID. The app icon and image
 * must exist, but they are not kept. The other four views are passed straight into the
 * constructor, so every field refers to a view inside the same tree as rootView.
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

public final class NotificationStyle2LargeBinding implements ViewBinding {
  /**
   * The layout root cast to FrameLayout, which getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The TextView with ID notification_id_app_name.
   */
  @NonNull
  public final TextView appName;

  /**
   * The TextView with ID notification_id_btn_a.
   */
  @NonNull
  public final TextView buttonA;

  /**
   * The TextView with ID notification_id_btn_b.
   */
  @NonNull
  public final TextView buttonB;

  /**
   * The TextView with ID notification_id_content.
   */
  @NonNull
  public final TextView content;

  /**
   * Stores the views as given without checking them, so callers that skip bind must pass children
   * of rootView themselves.
   */
  public NotificationStyle2LargeBinding(@NonNull FrameLayout rootView, @NonNull TextView appName,
      @NonNull TextView buttonA, @NonNull TextView buttonB, @NonNull TextView content) {
    this.rootView = rootView;
    this.appName = appName;
    this.buttonA = buttonA;
    this.buttonB = buttonB;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle2LargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root-level layout_ attributes are ignored and the tree is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle2LargeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, then attached by hand only on request. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(LayoutRes.notification_style_2_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle2LargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out with id still holding the ID that was searched for. Success
    // returns from inside the block.
    missingId: {
      // Required even though no field keeps it. Being first, its absence is reported before any
      // other.
      id = IdRes.notification_id_app_icon;
      ImageView notificationIdAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdAppIcon == null) {
        break missingId;
      }

      id = IdRes.notification_id_app_name;
      TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = IdRes.notification_id_btn_a;
      TextView buttonA = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonA == null) {
        break missingId;
      }

      id = IdRes.notification_id_btn_b;
      TextView buttonB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonB == null) {
        break missingId;
      }

      id = IdRes.notification_id_content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Also checked only for presence; only the four TextViews found above reach the constructor.
      id = IdRes.notification_id_img;
      ImageView notificationIdImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdImg == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a FrameLayout.
      return new NotificationStyle2LargeBinding((FrameLayout) rootView, appName, buttonA, buttonB,
          content);
    }
    // Yields package:id/entry. For example, a layout missing only notification_id_btn_b produces a
    // message ending in id/notification_id_btn_b.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
