/*
 * Connects the devotion list layout to a binding that holds its title bar and RecyclerView.
 * inflate loads R.layout.activity_devotion and calls bind on the root. bind needs the top-bar view
 * and the list view, both found through PlanViewIds, and throws a NullPointerException naming the
 * first one absent.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.plan.res.PlanViewIds;
import com.dravelin.bibledailyverse.R;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

public final class ActivityDevotionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityDevotionBinding(@NonNull LinearLayout rootView,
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
    public static ActivityDevotionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller adds the root itself, usually as
        // screen content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevotionBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the returned view is the layout root bind expects.
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_devotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevotionBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched. When a lookup breaks out, the code after the
        // block reports exactly that id. The top bar is checked before the list, so if both are
        // missing only ll_top_bar is named.
        missingId: {
            id = PlanViewIds.ll_top_bar;
            View llTopBar = ViewBindings.findChildViewById(rootView, id);
            if (llTopBar == null) {
                break missingId;
            }
            LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(llTopBar);

            id = PlanViewIds.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // This layout's root must be a LinearLayout, unlike the ConstraintLayout roots used by
            // the sibling bindings, or the cast throws ClassCastException.
            return new ActivityDevotionBinding((LinearLayout) rootView, titleBar, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
