/*
 * Connects the URL screen layout to a binding that holds the title bar and a WebView. inflate
 * loads R.layout.activity_url and calls bind. bind needs the top bar and the web view under their
 * ids and throws a NullPointerException naming whichever is found missing first.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

public final class ActivityUrlBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final WebView webView;

    public ActivityUrlBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutTitleBarBinding titleBar, @NonNull WebView webView) {
        this.root = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach. The caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation makes root the layout's own root, which bind casts. attachToParent
        // true with a null parent fails in addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUrlBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break reports that exact id. The top bar is tried
        // first, so if both views are missing the message names ll_top_bar.
        missingId: {
            id = IdRes.ll_top_bar;
            View llTopBar = ViewBindings.findChildViewById(rootView, id);
            if (llTopBar == null) {
                break missingId;
            }
            LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(llTopBar);

            id = R.id.web_view;
            // The assignment throws ClassCastException if the view under R.id.web_view is not a
            // WebView.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityUrlBinding((ConstraintLayout) rootView, titleBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
