/*
 * Connects the settings layout to a binding holding the morning-time row and the title bar.
 * inflate loads R.layout.activity_setting and passes its root to bind. bind verifies fourteen
 * children in a fixed order: four time rows, the top bar, eight switches and four time labels.
 * Only the morning row and the title bar reach the constructor. The first absent id stops binding
 * with a NullPointerException that names it.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.plan.res.PlanViewIds;
import com.dravelin.bibledailyverse.R;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * Holds the view found under R.id.ll_morning_time, the first id bind checks.
     */
    @NonNull
    public final LinearLayout morningTimeLayout;
    @NonNull
    public final LayoutTitleBarBinding titleBar;

    /**
     * The constructor takes just three views. The switches and labels bind checks are not
     * reachable through this binding's fields.
     */
    public ActivitySettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout morningTimeLayout, @NonNull LayoutTitleBarBinding titleBar) {
        this.root = rootView;
        this.morningTimeLayout = morningTimeLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout root itself. With attachToParent true, addView
        // needs a non-null parent or throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the written order, so when several ids are missing only the earliest is
        // reported. For example, with both sw_night and tv_quiz_time absent, the loop breaks at
        // sw_night and the message names it.
        missingId: {
            id = R.id.ll_morning_time;
            LinearLayout llMorningTime = ViewBindings.findChildViewById(rootView, id);
            if (llMorningTime == null) {
                break missingId;
            }

            id = R.id.ll_night_time;
            LinearLayout llNightTime = ViewBindings.findChildViewById(rootView, id);
            if (llNightTime == null) {
                break missingId;
            }

            id = R.id.ll_plan_time;
            LinearLayout llPlanTime = ViewBindings.findChildViewById(rootView, id);
            if (llPlanTime == null) {
                break missingId;
            }

            id = R.id.ll_quiz_time;
            LinearLayout llQuizTime = ViewBindings.findChildViewById(rootView, id);
            if (llQuizTime == null) {
                break missingId;
            }

            // The top bar id comes from PlanViewIds while the neighbouring ids come from R.id.
            // Each must exist in the layout under its own holder.
            id = PlanViewIds.ll_top_bar;
            View llTopBar = ViewBindings.findChildViewById(rootView, id);
            if (llTopBar == null) {
                break missingId;
            }
            LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(llTopBar);

            id = R.id.sw_morning;
            // The assignment throws ClassCastException instead of taking the missing-id path if
            // the view under this id is not a SwitchCompat. The same holds for the seven switch
            // lookups that follow.
            SwitchCompat swMorning = ViewBindings.findChildViewById(rootView, id);
            if (swMorning == null) {
                break missingId;
            }

            id = R.id.sw_morning_image;
            SwitchCompat swMorningImage = ViewBindings.findChildViewById(rootView, id);
            if (swMorningImage == null) {
                break missingId;
            }

            id = R.id.sw_night;
            SwitchCompat swNight = ViewBindings.findChildViewById(rootView, id);
            if (swNight == null) {
                break missingId;
            }

            id = R.id.sw_night_image;
            SwitchCompat swNightImage = ViewBindings.findChildViewById(rootView, id);
            if (swNightImage == null) {
                break missingId;
            }

            id = R.id.sw_plan;
            SwitchCompat swPlan = ViewBindings.findChildViewById(rootView, id);
            if (swPlan == null) {
                break missingId;
            }

            id = R.id.sw_plan_image;
            SwitchCompat swPlanImage = ViewBindings.findChildViewById(rootView, id);
            if (swPlanImage == null) {
                break missingId;
            }

            id = R.id.sw_quiz;
            SwitchCompat swQuiz = ViewBindings.findChildViewById(rootView, id);
            if (swQuiz == null) {
                break missingId;
            }

            id = R.id.sw_quiz_image;
            SwitchCompat swQuizImage = ViewBindings.findChildViewById(rootView, id);
            if (swQuizImage == null) {
                break missingId;
            }

            id = R.id.tv_morning_time;
            TextView tvMorningTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMorningTime == null) {
                break missingId;
            }

            id = R.id.tv_night_time;
            TextView tvNightTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNightTime == null) {
                break missingId;
            }

            // Unlike the other three time labels, this id comes from PlanViewIds rather than R.id.
            id = PlanViewIds.tv_plan_time;
            TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanTime == null) {
                break missingId;
            }

            id = R.id.tv_quiz_time;
            TextView tvQuizTime = ViewBindings.findChildViewById(rootView, id);
            if (tvQuizTime == null) {
                break missingId;
            }

            // By this point all fourteen lookups have succeeded. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivitySettingBinding((ConstraintLayout) rootView, llMorningTime, titleBar);
        }
        // id still holds the lookup that broke out. getResourceName turns it into its full
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
