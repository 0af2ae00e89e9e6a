/*
 * Connects the about screen's layout to typed view fields. inflate loads R.layout.about_activity
 * and passes its root to bind. bind looks up each required child by id and calls the constructor,
 * or throws a NullPointerException naming the first id it could not find. An instance only holds
 * final view references set once by the constructor. getRoot hands the layout root to whatever
 * displays it.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

public final class AboutActivityBinding implements ViewBinding {
    /**
     * Layout root as bind casts it. It is also what getRoot returns.
     */
    @NonNull public final ConstraintLayout root;
    @NonNull public final TextView btnCmp;
    @NonNull public final TextView btnPrivacy;
    @NonNull public final TextView btnTerms;
    /**
     * Binding built by LayoutTitleBarBinding.bind from the view found under IdRes.ll_top_bar.
     */
    @NonNull public final LayoutTitleBarBinding titleBar;
    @NonNull public final TextView tvEmail;
    @NonNull public final TextView tvVersion;

    public AboutActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnCmp, @NonNull TextView btnPrivacy, @NonNull TextView btnTerms,
            @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvEmail,
            @NonNull TextView tvVersion) {
        this.root = rootView;
        this.btnCmp = btnCmp;
        this.btnPrivacy = btnPrivacy;
        this.btnTerms = btnTerms;
        this.titleBar = titleBar;
        this.tvEmail = tvEmail;
        this.tvVersion = tvVersion;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation is always detached, because with attachToRoot true LayoutInflater returns the
        // parent instead of the layout root, and bind needs the layout root. When attachToParent
        // is true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.about_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id holding the id that failed,
        // while a full pass returns from inside the block. Every id is required, including those
        // whose views are not kept in fields, so dropping any of them from the layout makes bind
        // throw.
        missingId: {
            id = R.id.btn_cmp;
            TextView btnCmp = ViewBindings.findChildViewById(rootView, id);
            if (btnCmp == null) {
                break missingId;
            }

            id = R.id.btn_content;
            TextView btnContent = ViewBindings.findChildViewById(rootView, id);
            if (btnContent == null) {
                break missingId;
            }

            id = R.id.btn_privacy;
            TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (btnPrivacy == null) {
                break missingId;
            }

            id = R.id.btn_terms;
            TextView btnTerms = ViewBindings.findChildViewById(rootView, id);
            if (btnTerms == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = IdRes.ll_top_bar;
            View llTopBar = ViewBindings.findChildViewById(rootView, id);
            if (llTopBar == null) {
                break missingId;
            }
            LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(llTopBar);

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new AboutActivityBinding((ConstraintLayout) rootView, btnCmp, btnPrivacy, btnTerms,
                    titleBar, tvEmail, tvVersion);
        }
        // For example, if the layout lacks btn_privacy, the block breaks with id equal to
        // R.id.btn_privacy, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
