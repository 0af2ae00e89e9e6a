/*
 * Gives typed access to the home plan item, a LinearLayout root. Its inflate overloads inflate and
 * optionally attach the view, then hand it to bind. bind requires the cover image, the day text
 * and the title text, in that order. When all three are found it wraps the root; otherwise the
 * first missing ID is reported in a NullPointerException.
 */
package com.dravelin.bibledailyverse.plan.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.plan.res.PlanLayoutIds;
import app.plan.res.PlanViewIds;

public final class ItemPlanHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemPlanHomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The single-argument overload lands here with a null parent and false. In that case inflation
   * gets no parent layout params, and nothing is attached.
   */
  @NonNull
  public static ItemPlanHomeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(PlanLayoutIds.item_plan_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup. For example, if iv_cover and tv_day are found
    // but tv_title is not, id is tv_title when the break jumps to the throw.
    missingId: {
      id = PlanViewIds.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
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

      // The root must really be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ItemPlanHomeBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
