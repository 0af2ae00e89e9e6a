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
 * Binding for notification_style_6_large_12. The layout must hold the selection row, two buttons,
 * content text and image, but only the root is stored.
 */
public final class NotificationStyle6Large12Binding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle6Large12Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle6Large12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle6Large12Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params. Attaching is done only by the branch below.
    View root = inflater.inflate(LayoutIds.notification_style_6_large_12, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle6Large12Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Both buttons, btn_a and btn_b, are required. The first missing view breaks out and leaves
    // its id in id.
    missingId: {
      id = ViewIds.ll_sel;
      LinearLayout llSel = (LinearLayout) b_2.k(id, rootView);
      if (llSel == null) {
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

      // Throws ClassCastException when the layout root is not a FrameLayout.
      return new NotificationStyle6Large12Binding((FrameLayout) rootView);
    }
    // Only a break gets here, so id always refers to the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
