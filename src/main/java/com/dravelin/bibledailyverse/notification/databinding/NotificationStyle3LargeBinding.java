/*
 * Binds the notification_style_3_large layout and exposes six of its views (app name, two buttons,
 * content, image and portrait) alongside the FrameLayout root. inflate builds the tree from the
 * resource and passes its root to bind. bind checks nine children in a fixed order and stops at
 * the first absent one with a NullPointerException naming its ID. Three of those children must be
 * present but are not kept: the LinearLayout ll_title, the app icon and the LinearLayout
 * notification_id_style_4_btn_b. The remaining six go straight into the constructor, so every
 * field is a view inside the tree of rootView.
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

public final class NotificationStyle3LargeBinding implements ViewBinding {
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
   * The ImageView with ID notification_id_img.
   */
  @NonNull
  public final ImageView image;

  /**
   * The ImageView with ID notification_id_portrait.
   */
  @NonNull
  public final ImageView portrait;

  /**
   * Assigns the views without any checks. bind supplies views it has already found under rootView,
   * and any other caller must do the same.
   */
  public NotificationStyle3LargeBinding(@NonNull FrameLayout rootView, @NonNull TextView appName,
      @NonNull TextView buttonA, @NonNull TextView buttonB, @NonNull TextView content,
      @NonNull ImageView image, @NonNull ImageView portrait) {
    this.rootView = rootView;
    this.appName = appName;
    this.buttonA = buttonA;
    this.buttonB = buttonB;
    this.content = content;
    this.image = image;
    this.portrait = portrait;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle3LargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle3LargeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by addView only when attachToParent is true. A null parent
    // in that case throws.
    View root = inflater.inflate(LayoutRes.notification_style_3_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle3LargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out with id still set to it. The return inside the block is the
    // exit when all nine are found.
    missingId: {
      // Checked first, so a layout lacking ll_title reports it even if later children are also
      // missing.
      id = IdRes.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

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

      id = IdRes.notification_id_img;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdRes.notification_id_portrait;
      ImageView portrait = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      // Required to exist and to be a LinearLayout, but not passed on to the binding.
      id = IdRes.notification_id_style_4_btn_b;
      LinearLayout notificationIdStyle4BtnB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdStyle4BtnB == null) {
        break missingId;
      }

      // The arguments come in the order the constructor declares them. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new NotificationStyle3LargeBinding((FrameLayout) rootView, appName, buttonA, buttonB,
          content, image, portrait);
    }
    // Reached only by a break. Example: a layout whose only missing child is portrait produces a
    // message ending in id/notification_id_portrait.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
