/*
 * Binds the finished view layout: a ConstraintLayout with a finish image, an icon and a title.
 * inflate builds it, optionally attaches it to a parent, then calls bind. bind checks the same
 * three ids as the center view binding but for a different layout resource, and keeps only the
 * icon and title.
 */
package com.dravelin.bibledailyverse.module.amen.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.amen.IdRes;
import app.amen.LayoutRes;

public final class AmenFinishedViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView simpleIcon;

  @NonNull
  public final TextView simpleTitle;

  public AmenFinishedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView simpleIcon, @NonNull TextView simpleTitle) {
    this.rootView = rootView;
    this.simpleIcon = simpleIcon;
    this.simpleTitle = simpleTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AmenFinishedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmenFinishedViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only provides layout parameters, and a null parent is
    // fine while attachToParent is false.
    View root = inflater.inflate(LayoutRes.amen_finished_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmenFinishedViewBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out with id set to it, so the first absent id in check order is
    // the one reported.
    missingId: {
      id = IdRes.iv_finish;
      AppCompatImageView ivFinish = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = IdRes.iv_simple_icon;
      AppCompatImageView simpleIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (simpleIcon == null) {
        break missingId;
      }

      id = IdRes.tv_simple_title;
      TextView simpleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (simpleTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new AmenFinishedViewBinding((ConstraintLayout) rootView, simpleIcon, simpleTitle);
    }
    // Builds the error text from the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
