/*
 * Inflates and binds the notification_style_6_large layout: inflate builds the view tree,
 * optionally attaches it, and hands the root to bind. bind looks up seven child ids in a fixed
 * order and throws naming the first one that is missing. On success it passes the root FrameLayout
 * and four of the found TextViews to the constructor, which stores them in final fields.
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

public final class NotificationStyle6LargeBinding implements ViewBinding {
  /**
   * Root of the layout returned by getRoot; bind casts the view it receives into it, so a root
   * that is not a FrameLayout ends in ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The four TextView fields are a subset of what bind requires: ll_sel, notification_id_app_icon
   * and notification_id_img must exist for bind to succeed, but no field keeps them.
   */
  @NonNull
  public final TextView notificationIdAppName;

  @NonNull
  public final TextView notificationIdBtnA;

  @NonNull
  public final TextView notificationIdBtnB;

  @NonNull
  public final TextView notificationIdContent;

  /**
   * Stores the views without any lookup or null check; only bind verifies that each one exists
   * first.
   */
  public NotificationStyle6LargeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationIdAppName, @NonNull TextView notificationIdBtnA,
      @NonNull TextView notificationIdBtnB, @NonNull TextView notificationIdContent) {
    this.rootView = rootView;
    this.notificationIdAppName = notificationIdAppName;
    this.notificationIdBtnA = notificationIdBtnA;
    this.notificationIdBtnB = notificationIdBtnB;
    this.notificationIdContent = notificationIdContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle6LargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle6LargeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false means the inflater does not attach; parent only supplies layout params, and addView
    // below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.notification_style_6_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle6LargeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The first null lookup breaks to the throw and skips both the remaining lookups and the
    // constructor: with notification_id_app_name and notification_id_content both missing, the
    // error names notification_id_app_name.
    missingId: {
      id = IdRes.ll_sel;
      LinearLayout llSel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSel == null) {
        break missingId;
      }

      id = IdRes.notification_id_app_icon;
      ImageView notificationIdAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdAppIcon == null) {
        break missingId;
      }

      id = IdRes.notification_id_app_name;
      TextView notificationIdAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdAppName == null) {
        break missingId;
      }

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

      // Required like the others, though the found view is not passed to the constructor.
      id = IdRes.notification_id_img;
      ImageView notificationIdImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdImg == null) {
        break missingId;
      }

      return new NotificationStyle6LargeBinding((FrameLayout) rootView, notificationIdAppName,
          notificationIdBtnA, notificationIdBtnB, notificationIdContent);
    }
    // id still holds the failed lookup, and it is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
