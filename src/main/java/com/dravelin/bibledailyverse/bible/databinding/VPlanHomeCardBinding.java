/*
 * Binds the home plan card, a ConstraintLayout whose icon and title must both be present. inflate
 * inflates R.layout.v_plan_home_card and passes it to bind. bind requires the two children and
 * throws on the first missing one. The binding itself holds only the root view, so callers needing
 * the icon or title must look them up from getRoot.
 */
package com.dravelin.bibledailyverse.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class VPlanHomeCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public VPlanHomeCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VPlanHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPlanHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent's layout params apply; a true attachToParent then
    // calls addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.v_plan_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPlanHomeCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The icon is checked before the title, so when both are absent the error names iv_icon.
      id = IdRes.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The icon and title are only checked for presence; the constructor receives just the root,
      // cast to ConstraintLayout.
      return new VPlanHomeCardBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
