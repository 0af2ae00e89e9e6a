/*
 * Inflates the notification_style_7_large_12 layout through inflate, or wraps an existing tree
 * through bind. bind requires six children: the content text, the main image, two style_4 button
 * LinearLayouts and an icon for each button. If they are all present, only the root FrameLayout is
 * stored. If one is missing, the binding is refused with a NullPointerException that carries that
 * child's resource name.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class NotificationStyle7Large12Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle7Large12Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle7Large12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle7Large12Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent contributes only layout params; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(LayoutRes.notification_style_7_large_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle7Large12Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The order of these checks decides which id is reported. If both the img and btn_b are
    // absent, the img id is reported because it is checked earlier.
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
      // In this layout the style_4 buttons must be LinearLayouts; a view of another type under
      // this id throws ClassCastException rather than breaking out.
      LinearLayout notificationIdStyle4BtnA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdStyle4BtnA == null) {
        break missingId;
      }

      id = IdRes.notification_id_style_4_btn_a_icon;
      ImageView notificationIdStyle4BtnAIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdStyle4BtnAIcon == null) {
        break missingId;
      }

      id = IdRes.notification_id_style_4_btn_b;
      LinearLayout notificationIdStyle4BtnB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdStyle4BtnB == null) {
        break missingId;
      }

      id = IdRes.notification_id_style_4_btn_b_icon;
      ImageView notificationIdStyle4BtnBIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdStyle4BtnBIcon == null) {
        break missingId;
      }

      // All six lookups succeeded, but the binding holds only the root, which must itself be a
      // FrameLayout.
      return new NotificationStyle7Large12Binding((FrameLayout) rootView);
    }
    // The resource name is resolved from the view's own Resources, so the message shows the
    // symbolic id rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
