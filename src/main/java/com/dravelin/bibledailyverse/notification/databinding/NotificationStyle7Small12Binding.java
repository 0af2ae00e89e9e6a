package com.dravelin.bibledailyverse.notification.databinding;

import a5.b_2;

import androidx.viewbinding.ViewBinding;

import com.dravelin.bibledailyverse.notification.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Binding for notification_style_7_small_12; unlike the large variants it keeps both button
 * containers as fields.
 */
public final class NotificationStyle7Small12Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout buttonA;

  @NonNull
  public final FrameLayout buttonB;

  public NotificationStyle7Small12Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout buttonA, @NonNull FrameLayout buttonB) {
    this.rootView = rootView;
    this.buttonA = buttonA;
    this.buttonB = buttonB;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle7Small12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle7Small12Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent; attaching is left to addView below.
    View root = inflater.inflate(R.layout.notification_style_7_small_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle7Small12Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.notification_id_content;
      TextView notificationIdContent = (TextView) b_2.k(id, rootView);
      if (notificationIdContent == null) {
        break missingId;
      }

      id = R.id.notification_id_img;
      ImageView notificationIdImg = (ImageView) b_2.k(id, rootView);
      if (notificationIdImg == null) {
        break missingId;
      }

      id = R.id.notification_id_style_4_btn_a;
      // In this layout the button ids must resolve to FrameLayout, not the LinearLayout used by
      // the large variants; another type throws ClassCastException.
      FrameLayout buttonA = (FrameLayout) b_2.k(id, rootView);
      if (buttonA == null) {
        break missingId;
      }

      id = R.id.notification_id_style_4_btn_a_icon;
      ImageView notificationIdStyle4BtnAIcon = (ImageView) b_2.k(id, rootView);
      if (notificationIdStyle4BtnAIcon == null) {
        break missingId;
      }

      id = R.id.notification_id_style_4_btn_b;
      FrameLayout buttonB = (FrameLayout) b_2.k(id, rootView);
      if (buttonB == null) {
        break missingId;
      }

      id = R.id.notification_id_style_4_btn_b_icon;
      ImageView notificationIdStyle4BtnBIcon = (ImageView) b_2.k(id, rootView);
      if (notificationIdStyle4BtnBIcon == null) {
        break missingId;
      }

      // Reached only when all six children are present, so buttonA and buttonB are never null in a
      // built binding.
      return new NotificationStyle7Small12Binding((FrameLayout) rootView, buttonA, buttonB);
    }
    // id still holds the lookup that caused the break, so the message names the first missing
    // child in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
