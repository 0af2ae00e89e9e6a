package com.dravelin.bibledailyverse.notification.databinding;

import a5.a_2;
import a5.b_2;

import notify.LayoutIds;
import notify.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for notification_style_6_large. It stores the root, the app name, the two buttons and
 * the content text. It also requires the selection row, app icon and image.
 */
public final class NotificationStyle6LargeBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView notificationIdAppName;

  @NonNull
  public final TextView notificationIdBtnA;

  @NonNull
  public final TextView notificationIdBtnB;

  @NonNull
  public final TextView notificationIdContent;

  /**
   * bind passes these only after every lookup has returned a view, so no field is null.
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
    // false means the inflater only uses the parent for layout params. Attaching is left to
    // attachToParent.
    View root = inflater.inflate(LayoutIds.notification_style_6_large, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle6LargeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Seven lookups run in this order. A break leaves id on the first missing one, and later views
    // are not checked.
    missingId: {
      id = ViewIds.ll_sel;
      LinearLayout llSel = (LinearLayout) b_2.k(id, rootView);
      if (llSel == null) {
        break missingId;
      }

      // The app icon must be found even though no field keeps it, and the same holds for llSel and
      // the image.
      id = ViewIds.notification_id_app_icon;
      ImageView notificationIdAppIcon = (ImageView) b_2.k(id, rootView);
      if (notificationIdAppIcon == null) {
        break missingId;
      }

      id = ViewIds.notification_id_app_name;
      TextView notificationIdAppName = (TextView) b_2.k(id, rootView);
      if (notificationIdAppName == null) {
        break missingId;
      }

      id = ViewIds.notification_id_btn_a;
      TextView notificationIdBtnA = (TextView) b_2.k(id, rootView);
      if (notificationIdBtnA == null) {
        break missingId;
      }

      id = ViewIds.notification_id_btn_b;
      TextView notificationIdBtnB = (TextView) b_2.k(id, rootView);
      if (notificationIdBtnB == null) {
        break missingId;
      }

      id = ViewIds.notification_id_content;
      TextView notificationIdContent = (TextView) b_2.k(id, rootView);
      if (notificationIdContent == null) {
        break missingId;
      }

      id = ViewIds.notification_id_img;
      ImageView notificationIdImg = (ImageView) b_2.k(id, rootView);
      if (notificationIdImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new NotificationStyle6LargeBinding((FrameLayout) rootView, notificationIdAppName,
          notificationIdBtnA, notificationIdBtnB, notificationIdContent);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
