/*
 * Gives typed access to the in-progress plan item, a ConstraintLayout root. bind checks four
 * children: a state icon, a shaped cover image, a day text and a title text. Inflation always goes
 * through bind, so a layout missing any of them fails at inflate time. The exception names the
 * first missing child and is not delayed until a field is used.
 */
package com.dravelin.bibledailyverse.plan.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.plan.res.PlanLayoutIds;
import app.plan.res.PlanViewIds;

public final class ItemPlanIngBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPlanIngBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanIngBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the manual addView below is the only attach step, so the
    // view is added to the parent at most once.
    View root = inflater.inflate(PlanLayoutIds.item_plan_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanIngBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = PlanViewIds.btn_state;
      // Every cast is checked at run time. If a view under this ID exists but is not an
      // AppCompatImageView, a ClassCastException is thrown rather than the missing-view error.
      AppCompatImageView btnState = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException even if later children would also be missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = PlanViewIds.iv_cover;
      // The cover must be a material ShapeableImageView, not a plain image view.
      ShapeableImageView ivCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = PlanViewIds.tv_day;
      TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = PlanViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPlanIngBinding(clRoot);
    }
    // Only reached through a break. id then names the failing lookup, one of btn_state, iv_cover,
    // tv_day or tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
