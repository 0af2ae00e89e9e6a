/*
 * Binds the plan fragment layout around a ConstraintLayout root. bind resolves six children in
 * order, using IDs from PlanViewIds for the first four and from the app's R.id for the last two.
 * It throws NullPointerException naming the first absent child. Five of the six are kept as
 * non-null public fields, and getRoot returns the root.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.plan.res.PlanLayoutIds;
import app.plan.res.PlanViewIds;
import com.dravelin.bibledailyverse.R;

public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivComplete;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A plain View: no subtype is needed because the binding does not depend on any particular
   * widget class for it.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * Receives five children; tv_title, which bind also requires, is not among them.
   */
  public FragmentPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivComplete, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerView, @NonNull View v1, @NonNull AppCompatImageView ivTop) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.v1 = v1;
    this.ivTop = ivTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind always gets the fragment layout's root and not
    // the parent.
    View root = inflater.inflate(PlanLayoutIds.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = PlanViewIds.iv_complete;
      AppCompatImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = PlanViewIds.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = PlanViewIds.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // tv_title must exist under the root for bind to succeed, although the binding keeps no
      // field for it.
      id = PlanViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // v1 and iv_top use R.id rather than PlanViewIds, but both are still searched under the same
      // root, and a missing one is reported the same way.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and it runs only after all six lookups have
      // succeeded.
      return new FragmentPlanBinding((ConstraintLayout) rootView, ivComplete, llTop, recyclerView, v1, ivTop);
    }
    // id holds whichever of the six IDs was last assigned before the break, from either ID source.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
