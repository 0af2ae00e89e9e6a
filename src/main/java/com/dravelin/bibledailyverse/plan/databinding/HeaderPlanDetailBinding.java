/*
 * Binds the plan detail header layout: a cover image, a panel and three text views under a
 * ConstraintLayout root. bind checks five children in order and throws NullPointerException naming
 * the first absent one. It also runs the panel through that panel's own bind, so a bad panel fails
 * this bind as well. The finished binding keeps the cover image and the three text views as
 * non-null public fields.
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

import com.google.android.material.imageview.ShapeableImageView;

import app.plan.res.PlanLayoutIds;
import app.plan.res.PlanViewIds;

public final class HeaderPlanDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The panel is not one of the arguments; only the cover and the three text views are stored.
   */
  public HeaderPlanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull TextView tvContent,
      @NonNull TextView tvPlanTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvPlanTime = tvPlanTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this header's own root, and addView attaches it only
    // when asked.
    View root = inflater.inflate(PlanLayoutIds.header_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPlanDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = PlanViewIds.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = PlanViewIds.ll_panel;
      // Fetched as a plain View because it is passed to LayoutPlanDetailPanelBinding.bind rather
      // than stored under its widget type.
      View llPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPanel == null) {
        break missingId;
      }
      // Calling the panel's bind makes its own requirements part of this bind; the binding it
      // returns is not kept in any field here.
      LayoutPlanDetailPanelBinding.bind(llPanel);

      id = PlanViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = PlanViewIds.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      // tv_title is checked last, so it is named in the error only when every earlier child was
      // found.
      id = PlanViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the header's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new HeaderPlanDetailBinding((ConstraintLayout) rootView, ivCover, tvContent,
          tvPlanTime, tvTitle);
    }
    // Only a failed lookup leads here, and id then holds that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
