/*
 * Binds the small style-1 notification layout from LayoutRes.notification_style_1_small_12,
 * exposing only its FrameLayout root. bind requires four children: the button row, the button and
 * content texts, and the image. It throws, naming the first one missing, and nothing found is
 * kept. Compared with the large variant, no title or divider is required.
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

public final class NotificationStyle1Small12Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Keeps only the root; the children checked in bind must be looked up again from it.
   */
  public NotificationStyle1Small12Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationStyle1Small12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationStyle1Small12Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent supplies the root's layout parameters; attaching happens separately and requires a
    // non-null parent when requested.
    View root = inflater.inflate(LayoutRes.notification_style_1_small_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationStyle1Small12Binding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // Four checks in order; the first null ends them, so later views are not examined.
    missingId: {
      id = IdRes.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = IdRes.notification_id_btn;
      TextView notificationIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationIdBtn == null) {
        break missingId;
      }

      id = IdRes.notification_id_content;
      TextView notificationIdContent = ViewBindings.findChildViewById(rootView, id);
      if (notificationIdContent == null) {
        break missingId;
      }

      id = IdRes.notification_id_img;
      ImageView notificationIdImg = ViewBindings.findChildViewById(rootView, id);
      if (notificationIdImg == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after every check passes and throws ClassCastException for
      // a root of another type.
      return new NotificationStyle1Small12Binding((FrameLayout) rootView);
    }
    // Only reached by break; id names the lookup that returned null, and an id unknown to the
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
