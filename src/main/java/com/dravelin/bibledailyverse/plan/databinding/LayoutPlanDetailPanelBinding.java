/*
 * Gives typed access to the plan detail panel, a LinearLayout root. bind checks, in order, for the
 * day, finish and reading texts. It wraps the root once all three are present. Otherwise it throws
 * a NullPointerException carrying the resource name of the first one that is not present. Both
 * inflate overloads route through bind, so the same check applies however the panel is created.
 */
package com.dravelin.bibledailyverse.plan.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.plan.res.PlanLayoutIds;
import app.plan.res.PlanViewIds;

public final class LayoutPlanDetailPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutPlanDetailPanelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanDetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanDetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout ID comes from PlanLayoutIds, while the child IDs checked in bind come from
    // PlanViewIds.
    View root = inflater.inflate(PlanLayoutIds.layout_plan_detail_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanDetailPanelBinding bind(@NonNull View rootView) {
    int id;
    // The label and the local string below share the name missingId; Java keeps labels and
    // variables in separate namespaces, so they do not clash.
    missingId: {
      id = PlanViewIds.tv_day;
      TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = PlanViewIds.tv_finish;
      TextView tvFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = PlanViewIds.tv_reading;
      TextView tvReading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReading == null) {
        break missingId;
      }

      // Cast happens only after all three lookups pass; a non-LinearLayout root then fails with
      // ClassCastException.
      return new LayoutPlanDetailPanelBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
