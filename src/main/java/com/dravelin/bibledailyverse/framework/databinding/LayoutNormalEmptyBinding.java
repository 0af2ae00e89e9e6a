/*
 * Wraps a layout whose root is a LinearLayout with no bound children, exposing that root through
 * the ViewBinding interface. inflate builds it from its layout resource, and bind only null-checks
 * and casts the root.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.core.LayoutRes;

public final class LayoutNormalEmptyBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public LayoutNormalEmptyBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutNormalEmptyBinding bind(@NonNull View rootView) {
        // A null argument produces a NullPointerException with the message rootView. A non-null
        // root that is not a LinearLayout fails the cast with ClassCastException.
        if (rootView != null) {
            return new LayoutNormalEmptyBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutNormalEmptyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null. It is also used to give the root
        // layout params.
        View root = inflater.inflate(LayoutRes.layout_normal_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNormalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
