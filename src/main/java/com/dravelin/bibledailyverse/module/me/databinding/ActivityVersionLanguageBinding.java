/*
 * Connects the version and language list layout to a binding holding its title bar and
 * RecyclerView. inflate loads R.layout.activity_version_language and calls bind. bind requires the
 * top-bar and list ids from PlanViewIds and throws a NullPointerException naming the first one
 * absent. It uses the same ids as the devotion list binding but expects a ConstraintLayout root.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.plan.res.PlanViewIds;
import com.dravelin.bibledailyverse.R;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

public final class ActivityVersionLanguageBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityVersionLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutTitleBarBinding titleBar, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityVersionLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching. The caller is left to add the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVersionLanguageBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation is never attached by the inflater, so root is the layout root bind needs. When
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_version_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVersionLanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each search, so a break leaves it on the failing id. Both
            // lookups must succeed to reach the constructor.
            id = PlanViewIds.ll_top_bar;
            View llTopBar = ViewBindings.findChildViewById(rootView, id);
            if (llTopBar == null) {
                break missingId;
            }
            LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(llTopBar);

            id = PlanViewIds.rv;
            // Throws ClassCastException if the view under PlanViewIds.rv is not a RecyclerView,
            // instead of taking the missing-id path.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityVersionLanguageBinding((ConstraintLayout) rootView, titleBar,
                    recyclerView);
        }
        // For example, with the list absent, id equals PlanViewIds.rv, and the message carries
        // that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
