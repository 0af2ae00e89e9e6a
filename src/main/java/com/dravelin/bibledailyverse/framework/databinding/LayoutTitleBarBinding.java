/*
 * Binds a title bar layout: a back button, a title text, three action image views and a frame
 * container. inflate builds the bar from its layout resource and calls bind on the root. bind
 * looks up the six children in order and returns a binding only when all are present, otherwise
 * throwing with the first missing id. Every action slot must exist in the layout even if a screen
 * shows fewer, because each lookup is required.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.IdRes;
import app.core.LayoutRes;

public final class LayoutTitleBarBinding implements ViewBinding {

    /**
     * All three action views are required by bind, so a layout variant without one of them cannot
     * be bound here.
     */
    @NonNull
    public final AppCompatImageView action1;

    @NonNull
    public final AppCompatImageView action2;

    @NonNull
    public final AppCompatImageView action3;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final FrameLayout buttonContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Arguments follow lookup order: container, three actions, back, title. The back view is
     * stored under the field ivBack.
     */
    public LayoutTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout buttonContainer, @NonNull AppCompatImageView action1, @NonNull AppCompatImageView action2, @NonNull AppCompatImageView action3, @NonNull AppCompatImageView back, @NonNull TextView title) {
        this.root = rootView;
        this.buttonContainer = buttonContainer;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
        this.ivBack = back;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutTitleBarBinding bind(@NonNull View rootView) {
        // Lookups run fl_btn_container, iv_action_1 to iv_action_3, iv_back, then tv_title. i
        // always holds the id of the latest lookup, so a failure leaves i on the missing view.
        int i = IdRes.fl_btn_container;
        FrameLayout buttonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (buttonContainer == null) {
            i = IdRes.fl_btn_container;
        } else {
            i = IdRes.iv_action_1;
            AppCompatImageView action1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (action1 == null) {
                i = IdRes.iv_action_1;
            } else {
                i = IdRes.iv_action_2;
                AppCompatImageView action2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                if (action2 == null) {
                    i = IdRes.iv_action_2;
                } else {
                    i = IdRes.iv_action_3;
                    AppCompatImageView action3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                    if (action3 == null) {
                        i = IdRes.iv_action_3;
                    } else {
                        i = IdRes.iv_back;
                        AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                        if (back == null) {
                            i = IdRes.iv_back;
                        } else {
                            i = IdRes.tv_title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (title != null) {
                                // Reached only when all six views are found. The root must be a
                                // ConstraintLayout, or the cast throws ClassCastException.
                                return new LayoutTitleBarBinding((ConstraintLayout) rootView, buttonContainer, action1, action2, action3, back, title);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the container and iv_action_1 are found but iv_action_2 is not, i still
        // holds iv_action_2 and the message ends in its full resource name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent gives the root its layout params, and attaching is done by addView afterwards.
        // That requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutRes.layout_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the bar detached, with no container layout params.
        return inflate(inflater, null, false);
    }
}
