/*
 * Binds the item_audio_speed layout. inflate turns the layout into views, and bind checks that its
 * iv_ok image and tv_item text children exist before wrapping the ConstraintLayout root. Callers
 * reach the views only through getRoot or rootView.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class ItemAudioSpeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAudioSpeedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioSpeedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the parent supplies layout params without
    // the view being added to it. A true attachToParent then adds the view here, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.item_audio_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioSpeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the first missing view. If
      // iv_ok is absent, the message names iv_ok even when tv_item exists.
      id = IdRes.iv_ok;
      AppCompatImageView ivOk = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }
      id = IdRes.tv_item;
      TextView tvItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemAudioSpeedBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
