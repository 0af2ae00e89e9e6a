/*
 * Binds the finished center view: a ConstraintLayout holding a finish image, an icon and a title.
 * inflate creates the tree, may attach it to a parent, and calls bind. bind requires all three
 * children in order but keeps only the icon and title. AmenCardViewBinding also calls bind on its
 * simple_view child, so that child must satisfy the same checks.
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

public final class AmenFinishedCenterViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView simpleIcon;

  @NonNull
  public final TextView simpleTitle;

  public AmenFinishedCenterViewBinding(@NonNull ConstraintLayout rootView,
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
  public static AmenFinishedCenterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmenFinishedCenterViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A non-null parent contributes layout parameters only, and attaching is
    // done below.
    View root = inflater.inflate(LayoutRes.amen_finished_center_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmenFinishedCenterViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first child not found. If iv_finish is absent, it is reported
    // regardless of the other two.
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

      // The root must be a ConstraintLayout. When bound as the card's simple_view, that child view
      // is what gets cast here.
      return new AmenFinishedCenterViewBinding((ConstraintLayout) rootView, simpleIcon, simpleTitle);
    }
    // Turns the int id into its resource name so the error identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
