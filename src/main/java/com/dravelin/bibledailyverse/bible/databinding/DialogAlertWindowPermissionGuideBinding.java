/*
 * Inflates the dialog_alert_window_permission_guide layout and binds its root ConstraintLayout
 * with two images and two text views. bind first casts the root, then checks eight child IDs in
 * order, drawn from R, app.bible.IdRes and app.amen.IdRes, and throws a NullPointerException
 * naming the first one absent. Four checked views, those under linearLayout, tv_content, tv_ref
 * and tv_verse, are required but not kept, so removing any of them from the layout breaks binding
 * even though no field refers to it.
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

import com.dravelin.bibledailyverse.R;

public final class DialogAlertWindowPermissionGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.imageView2.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Holds the view under app.amen.IdRes.tv_content_2. The separate tv_content view is checked in
   * bind but has no field.
   */
  @NonNull
  public final TextView tvContent2;

  public DialogAlertWindowPermissionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivCancel = ivCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent2 = tvContent2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertWindowPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertWindowPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent. A caller asking for
    // attachment must supply a parent, since addView on null throws.
    View root = inflater.inflate(R.layout.dialog_alert_window_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertWindowPermissionGuideBinding bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Because the cast comes before any lookup, a root of the wrong type fails with
      // ClassCastException before any child is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // The view with ID linearLayout must be a ConstraintLayout here, otherwise the cast throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout linearLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = app.bible.IdRes.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = app.amen.IdRes.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = app.amen.IdRes.tv_content_2;
      TextView tvContent2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = app.amen.IdRes.tv_ref;
      TextView tvRef = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tv_verse;
      TextView tvVerse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerse == null) {
        break missingId;
      }

      return new DialogAlertWindowPermissionGuideBinding(layout, imageView2,
          ivCancel, tvConfirm, tvContent2);
    }
    // Reached only through a break, when id holds the failed lookup. getResourceName turns that ID
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
