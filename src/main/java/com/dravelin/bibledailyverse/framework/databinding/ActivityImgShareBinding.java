/*
 * Wraps the inflated share-image screen so callers get the return button, the included title bar
 * and the time text as typed fields instead of repeated id lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind resolves seven ids in a fixed order and either
 * returns a binding or throws an exception that names the first id it could not find. The binding
 * only holds references: four final fields, set once in the constructor.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.IdRes;
import app.core.LayoutRes;

public final class ActivityImgShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvTime;

  public ActivityImgShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnReturn, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.titleBar = titleBar;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed as View to match the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgShareBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params and the call
    // returns the layout's own root rather than the parent, which is what bind must receive.
    View root = inflater.inflate(LayoutRes.activity_img_share, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is written to the outer variable before its lookup, so a break leaves it holding
    // exactly the id that failed, and leaving the block without returning always means a required
    // view was absent.
    missingId: {
      id = IdRes.btn_return;
      TextView btnReturn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      // iv_img, tv_content, tv_from and tv_title are looked up only to require their presence;
      // none is kept in a field, yet removing any of them from the layout makes bind throw.
      id = IdRes.iv_img;
      ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = IdRes.ll_top_bar;
      View llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }
      // The included bar's root view is passed to LayoutTitleBarBinding.bind, and the nested
      // binding becomes the titleBar field.
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(llTopBar);

      id = IdRes.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tv_from;
      TextView tvFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = IdRes.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException, after every lookup has succeeded.
      return new ActivityImgShareBinding((ConstraintLayout) rootView, btnReturn, titleBar, tvTime);
    }
    // Turns the numeric id into its resource name, so a missing tv_time gives a message ending in
    // a name of the form package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
