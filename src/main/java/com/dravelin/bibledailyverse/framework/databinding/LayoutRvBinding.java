/*
 * Binds a layout that consists solely of a RecyclerView and exposes that one view under two
 * fields, root and recyclerView. inflate builds it from its layout resource, and bind only
 * null-checks and casts the root.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.LayoutRes;

public final class LayoutRvBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView root;

    /**
     * When built by bind, both arguments are the same object, so root and recyclerView refer to
     * one view.
     */
    public LayoutRvBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutRvBinding bind(@NonNull View rootView) {
        // A null root throws with the message rootView. Any other root must itself be a
        // RecyclerView, or the cast throws ClassCastException.
        if (rootView != null) {
            RecyclerView recyclerView = (RecyclerView) rootView;
            return new LayoutRvBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutRvBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens via addView when requested,
        // and that step needs a non-null parent.
        View root = inflater.inflate(LayoutRes.layout_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
