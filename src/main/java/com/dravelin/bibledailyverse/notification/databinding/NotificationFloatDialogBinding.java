/*
 * Binds the floating notification dialog layout and keeps its card, close button and SwipeLayout
 * as typed fields. Inflation uses LayoutRes.notification_float_dialog, and every path ends in
 * bind, which checks the children in order and throws on the first absent one. As in the
 * full-screen binding, contentFrame receives the root FrameLayout itself rather than a looked-up
 * child.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dravelin.bibledailyverse.notification.SwipeLayout;

public final class NotificationFloatDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Looked up through IdRes.iv_close, whereas the full-screen binding fills the same field from
   * iv_notify_close, so the two layouts need different ids for their close views.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final SwipeLayout swipeLayout;

  public NotificationFloatDialogBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull FrameLayout contentFrame, @NonNull ImageView closeButton,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.card = card;
    this.contentFrame = contentFrame;
    this.closeButton = closeButton;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFloatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFloatDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is used to resolve the root's layout attributes; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutRes.notification_float_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFloatDialogBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = IdRes.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // A direct cast of the root; a non-FrameLayout root throws ClassCastException here before
      // the remaining lookups run.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = IdRes.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = IdRes.sw_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // rootView and contentFrame receive the same FrameLayout, so the binding holds the root
      // twice under two names.
      return new NotificationFloatDialogBinding((FrameLayout) rootView, card, contentFrame,
          closeButton, swipeLayout);
    }
    // Only reached by break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
