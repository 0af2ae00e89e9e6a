/*
 * Wraps the notification_style_7_small layout and exposes its two style_4 buttons as FrameLayout
 * fields alongside the root. inflate inflates from LayoutRes and hands the tree to bind. bind
 * walks six required children in order and builds a binding only if each exists. Otherwise it
 * throws a NullPointerException naming the first missing child.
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

public final class NotificationStyle7SmallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set from the notification_id_style_4_btn_a lookup, which is never null here because a missing
   * view stops bind first.
   */
  @NonNull
  public final FrameLayout buttonA;

  /**
   * Set from the notification_id_style_4_btn_b lookup under the same guarantee.
   */
  @NonNull
  public final FrameLayout buttonB;

  public NotificationStyle7SmallBinding(@NonNull FrameLayout rootView,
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
  public static NotificationStyle7SmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle7SmallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, and a true flag
    // with a null parent fails there.
    View root = inflater.inflate(LayoutRes.notification_style_7_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle7SmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The content is checked first, so a tree missing everything reports the content id.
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
      // The button must be a FrameLayout in this layout; another widget type throws
      // ClassCastException instead of reaching the null check.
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

      // Only the root and the two buttons are kept; the other four children are checked only for
      // presence.
      return new NotificationStyle7SmallBinding((FrameLayout) rootView, buttonA, buttonB);
    }
    // id is left at the lookup that broke the block, so the exception names exactly that child's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
