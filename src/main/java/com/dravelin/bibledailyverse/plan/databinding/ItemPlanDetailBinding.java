/*
 * Binds the plan detail timeline item, a ConstraintLayout root with day and title text views plus
 * a dot and three line views. bind checks six children in order and throws NullPointerException
 * naming the first one that is absent. The four dot and line views are passed to the constructor
 * as plain View fields, and getRoot returns the root.
 */
package com.dravelin.bibledailyverse.plan.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.plan.res.PlanLayoutIds;
import app.plan.res.PlanViewIds;

public final class ItemPlanDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View vDot;

  @NonNull
  public final View vLineBot;

  @NonNull
  public final View vLineBotFirst;

  @NonNull
  public final View vLineTop;

  /**
   * Receives only the dot and line views; the two text views that bind requires are not stored.
   */
  public ItemPlanDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View vDot,
      @NonNull View vLineBot, @NonNull View vLineBotFirst, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.vDot = vDot;
    this.vLineBot = vLineBot;
    this.vLineBotFirst = vLineBotFirst;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root is what bind checks and casts.
    View root = inflater.inflate(PlanLayoutIds.item_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // tv_day and tv_title must be present for bind to succeed, even though, unlike the dot and
      // line views, they are not passed to the constructor.
      id = PlanViewIds.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = PlanViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = PlanViewIds.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      id = PlanViewIds.v_line_bot;
      View vLineBot = ViewBindings.findChildViewById(rootView, id);
      if (vLineBot == null) {
        break missingId;
      }

      // v_line_bot_first is a separate ID from v_line_bot; both must exist, and each is reported
      // by its own name if absent.
      id = PlanViewIds.v_line_bot_first;
      View vLineBotFirst = ViewBindings.findChildViewById(rootView, id);
      if (vLineBotFirst == null) {
        break missingId;
      }

      id = PlanViewIds.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; all six lookups have already succeeded by this
      // point.
      return new ItemPlanDetailBinding((ConstraintLayout) rootView, vDot, vLineBot, vLineBotFirst,
          vLineTop);
    }
    // id holds the ID of whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
