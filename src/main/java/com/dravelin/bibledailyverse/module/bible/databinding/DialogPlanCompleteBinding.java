/*
 * Binds the dialog_plan_complete layout with a FrameLayout root. bind requires four children to be
 * present: iv_flash as a FlashView, plus tv_confirm, tv_content and tv_title as TextViews. The
 * instance keeps only the root and the confirm text view. inflate builds the layout and passes it
 * through the same bind.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravelin.bibledailyverse.framework.widgets.FlashView;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class DialogPlanCompleteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The only child exposed as a field; it is the second of the four lookups in bind.
   */
  @NonNull
  public final TextView tvConfirm;

  public DialogPlanCompleteBinding(@NonNull FrameLayout rootView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanCompleteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.dialog_plan_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanCompleteBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order iv_flash, tv_confirm, tv_content, tv_title; the first null breaks
    // out with id still set to that entry, and the message names it. The three views not kept must
    // still exist and match their cast types, or bind fails.
    missingId: {
      id = IdRes.iv_flash;
      FlashView ivFlash = (FlashView) ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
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
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPlanCompleteBinding((FrameLayout) rootView, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
