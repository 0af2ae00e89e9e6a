/*
 * Inflates the dialog_push_permission_guide layout and keeps its root ConstraintLayout, the cancel
 * image and the confirm text. bind casts the root first, then checks seven children one by one in
 * a fixed order, and throws a NullPointerException with the resource name of the first missing ID.
 * imageView2, ivIcon, linearLayout, tvContent and title are found only to prove they exist and are
 * not stored.
 */
package com.dravelin.bibledailyverse.bible.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.bible.IdRes;
import com.dravelin.bibledailyverse.R;

public final class DialogPushPermissionGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the image found under R.id.iv_cancel.
   */
  @NonNull
  public final ImageView cancel5;

  @NonNull
  public final TextView tvConfirm;

  public DialogPushPermissionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel5, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cancel5 = cancel5;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time so the layout root is returned. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_push_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushPermissionGuideBinding bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first missing one is reported.
    int id;
    // Every break lands after the block with id holding the failed ID, which becomes part of the
    // exception message.
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView cancel5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancel5 == null) {
        break missingId;
      }

      id = IdRes.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // The cast requires the linearLayout view to be a ConstraintLayout. Otherwise it throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout linearLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = IdRes.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded, so each constructor argument is non-null.
      return new DialogPushPermissionGuideBinding(layout, cancel5, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
