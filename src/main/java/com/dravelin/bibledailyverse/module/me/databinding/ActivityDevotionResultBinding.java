/*
 * Connects the devotion result layout to a binding that keeps its return button and title bar.
 * inflate loads R.layout.activity_devotion_result and calls bind. bind also requires the flash
 * view, subtitle and title to be present, though only two of the found views reach the
 * constructor. The first missing id ends binding with a NullPointerException naming it.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravelin.bibledailyverse.R;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;
import com.dravelin.bibledailyverse.framework.widgets.FlashView;

public final class ActivityDevotionResultBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * Found through app.bible.IdRes.btn_return. The other ids come through app.amen.IdRes.
     */
    @NonNull public final TextView btnReturn;

    @NonNull
    public final LayoutTitleBarBinding titleBar;

    public ActivityDevotionResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnReturn,
            @NonNull LayoutTitleBarBinding titleBar) {
        this.root = rootView;
        this.btnReturn = btnReturn;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityDevotionResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevotionResultBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_devotion_result, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException. Inflation itself is always detached so that root is the layout's
        // own root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevotionResultBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so after a break it identifies the failing lookup, and
        // a full pass returns before the throw.
        missingId: {
            id = app.bible.IdRes.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = app.amen.IdRes.flash;
            // findChildViewById returns its generic type, so if the view under that id is not a
            // FlashView, this assignment throws ClassCastException rather than taking the
            // missing-id path.
            FlashView flashView = ViewBindings.findChildViewById(rootView, id);
            if (flashView == null) {
                break missingId;
            }

            id = app.amen.IdRes.ll_top_bar;
            View llTopBar = ViewBindings.findChildViewById(rootView, id);
            if (llTopBar == null) {
                break missingId;
            }
            LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(llTopBar);

            id = app.amen.IdRes.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // This check is still required to succeed even though tvTitle is not passed on. A
            // layout without tv_title makes bind throw.
            id = app.amen.IdRes.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityDevotionResultBinding((ConstraintLayout) rootView, btnReturn,
                    titleBar);
        }
        // For example, with flash missing, the block breaks after btn_return, and the message
        // carries the resource name of app.amen.IdRes.flash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
