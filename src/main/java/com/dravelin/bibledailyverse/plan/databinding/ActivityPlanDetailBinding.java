/*
 * Gives typed access to the views of the plan detail screen. inflate loads the layout and hands
 * its root to bind, which looks up each required child by ID and passes them all to the
 * constructor. bind either returns a complete binding or throws NullPointerException, so every
 * public field of a built instance is non-null. The title bar is kept as its own nested
 * LayoutTitleBarBinding rather than as a raw view, and getRoot returns the ConstraintLayout root.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

import app.plan.res.PlanLayoutIds;
import app.plan.res.PlanViewIds;

public final class ActivityPlanDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LayoutTitleBarBinding llTopBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFinish;

  /**
   * Only stores the references it is given and does no checks of its own; bind is the path that
   * verifies each view exists before calling it.
   */
  public ActivityPlanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAction, @NonNull TextView btnShare,
      @NonNull LinearLayout llBottomBar, @NonNull LayoutTitleBarBinding llTopBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnShare = btnShare;
    this.llBottomBar = llBottomBar;
    this.llTopBar = llTopBar;
    this.recyclerView = recyclerView;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater creates no LayoutParams for the root's layout_
   * attributes until the root is added to some parent.
   */
  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater, which lets it build LayoutParams that fit that parent, but
   * attachToRoot stays false so attaching is done only by the addView below. When attachToParent
   * is true, parent must be non-null.
   */
  @NonNull
  public static ActivityPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(PlanLayoutIds.activity_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID that failed. For
      // example, if btn_action is found but btn_share is not, the exception names btn_share.
      id = PlanViewIds.btn_action;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another type under this ID throws ClassCastException instead of breaking out.
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = PlanViewIds.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = PlanViewIds.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = PlanViewIds.ll_top_bar;
      // Fetched as a plain View because it is then wrapped by LayoutTitleBarBinding.bind instead
      // of being stored directly.
      View llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_llTopBar = LayoutTitleBarBinding.bind(llTopBar);

      id = PlanViewIds.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = PlanViewIds.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPlanDetailBinding((ConstraintLayout) rootView, btnAction, btnShare,
          llBottomBar, binding_llTopBar, recyclerView, tvFinish);
    }
    // getResourceName returns the fully qualified package:type/entry name, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
