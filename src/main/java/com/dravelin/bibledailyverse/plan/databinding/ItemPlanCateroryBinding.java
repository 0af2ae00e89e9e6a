/*
 * Binds a layout whose root is itself a single TextView, so bind needs no child lookups and the
 * binding's only view is that root.
 */
package com.dravelin.bibledailyverse.plan.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.plan.res.PlanLayoutIds;

public final class ItemPlanCateroryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Stores the root TextView without any checks.
   */
  public ItemPlanCateroryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanCateroryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanCateroryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the TextView itself, not the parent, is passed to bind.
    View root = inflater.inflate(PlanLayoutIds.item_plan_caterory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanCateroryBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView throws ClassCastException.
    return new ItemPlanCateroryBinding((TextView) rootView);
  }
}
