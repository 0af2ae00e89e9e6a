/*
 * Binds the text-share dialog layout, exposing its root twice (as rootView and as layout) together
 * with the binding of an included share bar. The inflate overloads create the tree from
 * dialog_text_share and pass it to bind, which needs only the ll_share_bar id and throws if it is
 * missing.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.core.IdRes;
import app.core.LayoutRes;

public final class DialogTextShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final LayoutImgShareBarBinding shareBar;

  public DialogTextShareBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull LayoutImgShareBarBinding shareBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.shareBar = shareBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextShareBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; attaching with
    // a null parent would fail at addView.
    View root = inflater.inflate(LayoutRes.dialog_text_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextShareBinding bind(@NonNull View rootView) {
    // The root itself is also exposed as the layout field.
    FrameLayout layout = (FrameLayout) rootView;
    // The root cast above runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before the missing-id check can run.
    int id;
    missingId: {
      id = IdRes.ll_share_bar;
      View llShareBar = ViewBindings.findChildViewById(rootView, id);
      if (llShareBar == null) {
        break missingId;
      }
      LayoutImgShareBarBinding binding_shareBar = LayoutImgShareBarBinding.bind(llShareBar);

      // The same FrameLayout object fills both rootView and layout, so the two fields always refer
      // to one view.
      return new DialogTextShareBinding(layout, layout, binding_shareBar);
    }
    // Reached only when ll_share_bar is missing, because it is the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
