/*
 * Binds the large style-1 notification layout from LayoutRes.notification_style_1_large and keeps
 * typed fields for its button row, app name, button, content, divider, image and title. Both
 * inflate overloads end in bind. bind looks up eight children in a fixed order and throws, naming
 * the first one missing. The app icon view is required but not stored, so a binding exists only
 * for layouts that carry it.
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

public final class NotificationStyle1LargeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView divider;

  /**
   * Filled from notification_id_img, not from the app icon id, which bind only checks for
   * presence.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Stores the views without checking them; bind is the path that ensures each was found under the
   * root.
   */
  public NotificationStyle1LargeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView appName, @NonNull TextView button,
      @NonNull TextView content, @NonNull TextView divider, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.appName = appName;
    this.button = button;
    this.content = content;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle1LargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle1LargeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent only supplies the root's layout parameters; attaching is done below on request and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutRes.notification_style_1_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle1LargeBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // Lookups follow declaration order, so if several views are missing, the error reports the
    // earliest in this list.
    missingId: {
      id = IdRes.ll_btn;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = IdRes.notification_id_app_icon;
      // Checked only for presence; it is not passed to the constructor, so callers must find it
      // from the root if they need it.
      ImageView notificationIdAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIdAppIcon == null) {
        break missingId;
      }

      id = IdRes.notification_id_app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = IdRes.notification_id_btn;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = IdRes.notification_id_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = IdRes.notification_id_divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes.notification_id_img;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.notification_id_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after all eight children are found; a root that is not a
      // FrameLayout throws ClassCastException instead of the missing-view message.
      return new NotificationStyle1LargeBinding((FrameLayout) rootView, buttonLayout, appName,
          button, content, divider, icon, title);
    }
    // getResourceName turns the failing id into its package:type/entry name, so a missing title
    // ends the message with id/notification_id_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
