/*
 * Inflates or binds the notification_style_7_small_12 layout. Unlike the large variants, this
 * binding keeps the two style_4 buttons as FrameLayout fields beside the root. bind checks six
 * children in a fixed order: content, image, button A and its icon, button B and its icon. It
 * returns a binding only when all six are found, so both button fields are set on every instance.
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

public final class NotificationStyle7Small12Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the view found under notification_id_style_4_btn_a; in this layout it must be a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout buttonA;

  /**
   * Holds the view found under notification_id_style_4_btn_b, checked after button A's icon.
   */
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
    // Inflated detached so parent only supplies layout params; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(LayoutRes.notification_style_7_small_12, parent, false);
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

      id = IdRes.notification_id_style_4_btn_a;
      // The same id is a LinearLayout in the large layouts, but here it is cast to FrameLayout. A
      // mismatched widget throws ClassCastException rather than breaking out.
      FrameLayout buttonA = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonA == null) {
        break missingId;
      }

      id = IdRes.notification_id_style_4_btn_a_icon;
      ImageView notificationIdStyle4BtnAIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdStyle4BtnAIcon == null) {
        break missingId;
      }

      id = IdRes.notification_id_style_4_btn_b;
      FrameLayout buttonB = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonB == null) {
        break missingId;
      }

      id = IdRes.notification_id_style_4_btn_b_icon;
      ImageView notificationIdStyle4BtnBIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdStyle4BtnBIcon == null) {
        break missingId;
      }

      // The found buttons are passed in so the binding owns them; the icons, content and image are
      // checked but not kept.
      return new NotificationStyle7Small12Binding((FrameLayout) rootView, buttonA, buttonB);
    }
    // If button B is missing, every earlier check has passed and id still holds the btn_b id, so
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
