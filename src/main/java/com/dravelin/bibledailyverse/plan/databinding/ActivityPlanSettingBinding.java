/*
 * Binds the plan settings layout: a LinearLayout root with a title bar, a switch, a time row and
 * several text views. inflate loads the layout and calls bind, which checks seven children in a
 * fixed order and throws NullPointerException naming the first one that is absent. Six of them are
 * passed to the constructor as non-null public fields, with the title bar wrapped in its own
 * binding.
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
import androidx.appcompat.widget.SwitchCompat;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

import app.plan.res.PlanLayoutIds;
import app.plan.res.PlanViewIds;

public final class ActivityPlanSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LayoutTitleBarBinding llTopBar;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes the six views bind resolved; ll_switch is checked by bind but is not one of the
   * arguments.
   */
  public ActivityPlanSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnComplete, @NonNull LinearLayout llTime,
      @NonNull LayoutTitleBarBinding llTopBar, @NonNull SwitchCompat switchView,
      @NonNull TextView tvQuit, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.llTime = llTime;
    this.llTopBar = llTopBar;
    this.switchView = switchView;
    this.tvQuit = tvQuit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned root is the layout itself; attaching
    // happens only through addView, and only when asked.
    View root = inflater.inflate(PlanLayoutIds.activity_plan_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // The checks run in a fixed order, so when several views are absent the message names only
      // the earliest one, starting with btn_complete.
      id = PlanViewIds.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      // ll_switch has to be present for bind to succeed, but the finished binding has no field for
      // it; the switch itself is reached through switchView.
      id = PlanViewIds.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = PlanViewIds.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = PlanViewIds.ll_top_bar;
      View llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }
      // The title bar is wrapped as soon as it is found, before the remaining lookups run.
      LayoutTitleBarBinding binding_llTopBar = LayoutTitleBarBinding.bind(llTopBar);

      id = PlanViewIds.sw;
      // The generic result is cast to SwitchCompat on assignment, so a view of another type under
      // sw throws ClassCastException instead of the missing-view error.
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = PlanViewIds.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = PlanViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the unpacking of the title bar is already done, and only
      // its binding is passed on.
      return new ActivityPlanSettingBinding((LinearLayout) rootView, btnComplete, llTime,
          binding_llTopBar, switchView, tvQuit, tvTime);
    }
    // Reached only through a break, so id holds the last ID tried, which is the one that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
