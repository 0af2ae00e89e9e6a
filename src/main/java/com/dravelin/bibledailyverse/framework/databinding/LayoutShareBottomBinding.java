/*
 * Binds the bottom strip used by the share-image bindings: two text views and left and right
 * divider views inside a LinearLayout root. Those bindings call bind on the view found under
 * ll_app, while inflate creates the strip standalone from its own layout resource. bind checks the
 * children in the order tv_app, tv_bot_text, v_left, v_right, and throws naming the first one that
 * is absent.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.IdRes;
import app.core.LayoutRes;

public final class LayoutShareBottomBinding implements ViewBinding {

    @NonNull
    public final TextView appText;

    @NonNull
    public final TextView bottomText;

    /**
     * Typed as a plain View, so any view class with id v_left satisfies bind. The same holds for
     * rightDivider.
     */
    @NonNull
    public final View leftDivider;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View rightDivider;

    public LayoutShareBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView appText, @NonNull TextView bottomText, @NonNull View leftDivider, @NonNull View rightDivider) {
        this.root = rootView;
        this.appText = appText;
        this.bottomText = bottomText;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutShareBottomBinding bind(@NonNull View rootView) {
        // i tracks the id being looked up, so the throw below reports the first failure. For
        // example, with tv_app found but tv_bot_text missing, the message names tv_bot_text.
        int i = IdRes.tv_app;
        TextView appText = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (appText == null) {
            i = IdRes.tv_app;
        } else {
            i = IdRes.tv_bot_text;
            TextView bottomText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (bottomText == null) {
                i = IdRes.tv_bot_text;
            } else {
                i = IdRes.v_left;
                View leftDivider = ViewBindings.findChildViewById(rootView, i);
                if (leftDivider == null) {
                    i = IdRes.v_left;
                } else {
                    i = IdRes.v_right;
                    View rightDivider = ViewBindings.findChildViewById(rootView, i);
                    if (rightDivider != null) {
                        // rootView must be a LinearLayout. The share-image bindings pass whatever
                        // view carries ll_app, so that view's class has to match or the cast
                        // throws ClassCastException.
                        return new LayoutShareBottomBinding((LinearLayout) rootView, appText, bottomText, leftDivider, rightDivider);
                    }
                }
            }
        }
        // The exception thrown here propagates out through the share-image bindings' bind when the
        // strip is bound from there.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutShareBottomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. A non-null parent is needed when attachToParent
        // is true.
        View root = inflater.inflate(LayoutRes.layout_share_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached strip with no parent.
        return inflate(inflater, null, false);
    }
}
