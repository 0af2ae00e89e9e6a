/*
 * Gives typed access to the plan-empty item layout through its ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks up the image child and then the text child, in that order. If
 * both are found it wraps the root; otherwise it throws, naming the first child it could not find.
 */
package com.dravelin.bibledailyverse.plan.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.plan.res.PlanLayoutIds;
import app.plan.res.PlanViewIds;

public final class ItemPlanEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes the root as given and checks nothing; bind is the path that confirms the required
   * children exist first.
   */
  public ItemPlanEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanEmptyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent without
    // attaching. Attaching then happens once, by hand. If attachToParent is true, parent must be
    // non-null, or addView is called on null.
    View root = inflater.inflate(PlanLayoutIds.item_plan_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that just failed.
    missingId: {
      id = PlanViewIds.iv_plans_empty;
      AppCompatImageView ivPlansEmpty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlansEmpty == null) {
        break missingId;
      }

      id = PlanViewIds.tv_plans_empty;
      AppCompatTextView tvPlansEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlansEmpty == null) {
        break missingId;
      }

      return new ItemPlanEmptyBinding((ConstraintLayout) rootView);
    }
    // getResourceName gives the full "package:type/entry" form, so the message reads like "Missing
    // required view with ID: <package>:id/tv_plans_empty".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
