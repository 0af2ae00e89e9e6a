/*
 * Binds the notification_style_4_large_12 layout. The inflate overloads inflate the resource and
 * call bind on the root. bind requires eight children before wrapping the FrameLayout root: three
 * LinearLayout plan items, a TextView button, an ImageView and three TextView plan labels. The
 * binding keeps only the root, so the children are confirmed present but not exposed. The first
 * child not found throws a NullPointerException naming it. A child of the wrong widget type, or a
 * non-FrameLayout root, throws a ClassCastException.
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

public final class NotificationStyle4Large12Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NotificationStyle4Large12Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle4Large12Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are ignored and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle4Large12Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The manual addView runs only when attachToParent is true, and then
    // throws if parent is null.
    View root = inflater.inflate(LayoutRes.notification_style_4_large_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle4Large12Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id set to the view being sought. Passing all eight checks
    // returns from inside the block.
    missingId: {
      // All three containers are checked before any label. If ll_plan_item_2 and tv_plan_item_1
      // are both missing, the message names ll_plan_item_2.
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

      // Each label must be a TextView, while the matching ll_plan_item view above must be a
      // LinearLayout.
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

      // The eight children were checked only for presence; the binding holds the root alone.
      return new NotificationStyle4Large12Binding((FrameLayout) rootView);
    }
    // Only a break reaches this. The message ends with the missing view's package:id/name, for
    // example id/tv_plan_item_3 when only that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
