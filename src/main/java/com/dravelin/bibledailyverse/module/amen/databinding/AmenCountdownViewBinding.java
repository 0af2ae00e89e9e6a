/*
 * Binds the countdown layout, whose views are inflated directly into a caller-supplied parent.
 * inflate attaches them and binds that parent. bind checks for a moon icon and a title, and keeps
 * only the title.
 */
package com.dravelin.bibledailyverse.module.amen.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.amen.IdRes;
import app.amen.LayoutRes;

public final class AmenCountdownViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView countdownTitle;

  public AmenCountdownViewBinding(@NonNull View rootView, @NonNull TextView countdownTitle) {
    this.rootView = rootView;
    this.countdownTitle = countdownTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AmenCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with NullPointerException("parent"), since the children can
    // only live inside it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the parent becomes the binding's root.
    inflater.inflate(LayoutRes.amen_countdown_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AmenCountdownViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_moon_icon is checked first, so if both views are absent it is the one named in the
      // error.
      id = IdRes.iv_moon_icon;
      ImageView moonIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moonIcon == null) {
        break missingId;
      }

      id = IdRes.tv_countdown_title;
      TextView countdownTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countdownTitle == null) {
        break missingId;
      }

      // No root cast is done, so any View passes as the root.
      return new AmenCountdownViewBinding(rootView, countdownTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
