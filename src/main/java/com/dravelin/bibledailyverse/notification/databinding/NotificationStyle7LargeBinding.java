/*
 * Binds the notification_style_7_large layout, which needs more children than the other large
 * variant. bind requires a title LinearLayout, an app icon, content and title text views, a main
 * image, and the two style_4 buttons with their icons. inflate creates the tree from LayoutRes and
 * always ends in bind, so a tree with a missing child never produces a binding. Only the root
 * FrameLayout is kept.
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

public final class NotificationStyle7LargeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle7LargeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle7LargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle7LargeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only shapes the layout params and
    // the branch below does the attaching. A true flag requires a non-null parent.
    View root = inflater.inflate(LayoutRes.notification_style_7_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle7LargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // There are nine checks, and they stop at the first miss. If the img and the title are both
      // missing, the img id is reported, because it comes fourth and the title ninth.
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
      // As in the other large variant, the buttons are cast to LinearLayout; a different widget
      // type under this id throws ClassCastException before the null check.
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

      id = IdRes.notification_id_title;
      TextView notificationIdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdTitle == null) {
        break missingId;
      }

      // Every child was found, but none is stored; callers must look them up again from getRoot.
      // The root must be a FrameLayout for this cast.
      return new NotificationStyle7LargeBinding((FrameLayout) rootView);
    }
    // id holds the child that triggered the break; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
