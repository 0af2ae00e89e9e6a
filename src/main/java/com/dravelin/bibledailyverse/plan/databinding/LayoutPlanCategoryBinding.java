/*
 * Gives typed access to the plan category section, a ConstraintLayout root. bind requires three
 * children: a RecyclerView, an "all" text and a title text. The first one missing ends the check
 * with a NullPointerException naming it. If all three exist, only the root is wrapped and
 * returned.
 */
package com.dravelin.bibledailyverse.plan.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.plan.res.PlanLayoutIds;
import app.plan.res.PlanViewIds;

public final class LayoutPlanCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPlanCategoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with no parent and no attach, so the result has
   * no parent layout params.
   */
  @NonNull
  public static LayoutPlanCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(PlanLayoutIds.layout_plan_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = PlanViewIds.rv;
      // The RecyclerView lookup runs first, so a layout lacking both the list and a text reports
      // the list's ID.
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = PlanViewIds.tv_all;
      TextView tvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = PlanViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPlanCategoryBinding((ConstraintLayout) rootView);
    }
    // getResourceName can itself throw if the ID is not a known resource, which would replace this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
