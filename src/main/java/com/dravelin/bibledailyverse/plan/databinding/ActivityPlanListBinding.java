/*
 * Binds the plan list layout, whose LinearLayout root contains a title bar and a RecyclerView.
 * inflate defers to bind, which finds both children or throws NullPointerException naming the
 * first one that is absent. The constructor keeps them in non-null public fields, with the title
 * bar wrapped in its own binding.
 */
package com.dravelin.bibledailyverse.plan.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

import app.plan.res.PlanLayoutIds;
import app.plan.res.PlanViewIds;

public final class ActivityPlanListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding llTopBar;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityPlanListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding llTopBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llTopBar = llTopBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML get no LayoutParams until the
    // root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching is requested, so bind always receives
    // the layout root itself and not the parent.
    View root = inflater.inflate(PlanLayoutIds.activity_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // The title bar is checked first, so if both children are absent the error names ll_top_bar.
      id = PlanViewIds.ll_top_bar;
      View llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }
      // The nested binding is created before the RecyclerView lookup, so it is already built even
      // when that later lookup fails and bind throws.
      LayoutTitleBarBinding binding_llTopBar = LayoutTitleBarBinding.bind(llTopBar);

      id = PlanViewIds.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPlanListBinding((LinearLayout) rootView, binding_llTopBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
