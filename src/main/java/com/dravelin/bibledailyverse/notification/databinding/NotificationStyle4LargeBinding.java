/*
 * Inflates and binds the notification_style_4_large layout: inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind looks up
 * eleven child views by id in a fixed order and throws as soon as one is missing. If all are
 * found, it returns a binding that holds the root FrameLayout plus nine of the found views. Every
 * field is final and set once by the constructor.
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

public final class NotificationStyle4LargeBinding implements ViewBinding {
  /**
   * Root of the layout, which getRoot returns; bind fills it by casting the view it is given, so a
   * root that is not a FrameLayout makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The fields cover nine of the eleven ids that bind requires: ll_title and
   * notification_id_app_icon must be present for bind to succeed, but no field keeps them.
   */
  @NonNull
  public final LinearLayout llPlanItem1;

  @NonNull
  public final LinearLayout llPlanItem2;

  @NonNull
  public final LinearLayout llPlanItem3;

  @NonNull
  public final TextView notificationIdAppName;

  @NonNull
  public final TextView notificationIdBtn;

  @NonNull
  public final ImageView notificationIdImg;

  @NonNull
  public final TextView tvPlanItem1;

  @NonNull
  public final TextView tvPlanItem2;

  @NonNull
  public final TextView tvPlanItem3;

  /**
   * Stores the given views as they are, with no lookup or check; bind is the path that first
   * verifies each view exists.
   */
  public NotificationStyle4LargeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPlanItem1, @NonNull LinearLayout llPlanItem2,
      @NonNull LinearLayout llPlanItem3, @NonNull TextView notificationIdAppName,
      @NonNull TextView notificationIdBtn, @NonNull ImageView notificationIdImg,
      @NonNull TextView tvPlanItem1, @NonNull TextView tvPlanItem2, @NonNull TextView tvPlanItem3) {
    this.rootView = rootView;
    this.llPlanItem1 = llPlanItem1;
    this.llPlanItem2 = llPlanItem2;
    this.llPlanItem3 = llPlanItem3;
    this.notificationIdAppName = notificationIdAppName;
    this.notificationIdBtn = notificationIdBtn;
    this.notificationIdImg = notificationIdImg;
    this.tvPlanItem1 = tvPlanItem1;
    this.tvPlanItem2 = tvPlanItem2;
    this.tvPlanItem3 = tvPlanItem3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle4LargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle4LargeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching, when asked, happens through addView below, and then parent must not be null.
    View root = inflater.inflate(LayoutRes.notification_style_4_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle4LargeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Any failed lookup breaks straight to the error path, skipping the remaining lookups and the
    // constructor. Lookups run in a fixed order, so the first missing view decides the message:
    // with ll_plan_item_2 and tv_plan_item_3 both absent, only ll_plan_item_2 is named.
    missingId: {
      id = IdRes.ll_plan_item_1;
      LinearLayout llPlanItem1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPlanItem1 == null) {
        break missingId;
      }

      id = IdRes.ll_plan_item_2;
      LinearLayout llPlanItem2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPlanItem2 == null) {
        break missingId;
      }

      id = IdRes.ll_plan_item_3;
      LinearLayout llPlanItem3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPlanItem3 == null) {
        break missingId;
      }

      // ll_title and, next, notification_id_app_icon are only checked for presence; the found
      // views are not passed on.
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
      TextView notificationIdAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdAppName == null) {
        break missingId;
      }

      id = IdRes.notification_id_btn;
      TextView notificationIdBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdBtn == null) {
        break missingId;
      }

      id = IdRes.notification_id_img;
      ImageView notificationIdImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationIdImg == null) {
        break missingId;
      }

      id = IdRes.tv_plan_item_1;
      TextView tvPlanItem1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanItem1 == null) {
        break missingId;
      }

      id = IdRes.tv_plan_item_2;
      TextView tvPlanItem2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanItem2 == null) {
        break missingId;
      }

      id = IdRes.tv_plan_item_3;
      TextView tvPlanItem3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanItem3 == null) {
        break missingId;
      }

      return new NotificationStyle4LargeBinding((FrameLayout) rootView, llPlanItem1, llPlanItem2,
          llPlanItem3, notificationIdAppName, notificationIdBtn, notificationIdImg, tvPlanItem1,
          tvPlanItem2, tvPlanItem3);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
