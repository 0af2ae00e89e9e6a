/*
 * Binds a layout made of a ConstraintLayout root that holds an included title bar and a
 * RecyclerView. inflate creates the layout detached, optionally attaches it, and calls bind. bind
 * resolves the title bar into its own nested binding, then finds the list, and reports the first
 * missing id by name.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

import app.bible.LayoutRes;
import app.plan.res.PlanViewIds;

public final class ActivityAudioSpeedSelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding over the view found under ll_top_bar, not the raw view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityAudioSpeedSelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSpeedSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSpeedSelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise parent only supplies layout
    // params.
    View root = inflater.inflate(LayoutRes.activity_audio_speed_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSpeedSelBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = PlanViewIds.ll_top_bar;
      View llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }
      // The nested bind runs before rv is checked, so its own failures surface first.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(llTopBar);
      // The root cast comes before the rv lookup, so a non-ConstraintLayout root throws
      // ClassCastException even when rv is also missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = PlanViewIds.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityAudioSpeedSelBinding(layout, binding_titleBar, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
