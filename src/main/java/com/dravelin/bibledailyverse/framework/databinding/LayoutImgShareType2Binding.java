/*
 * Holds typed references to the views of one share-image layout, so callers can set its cover
 * image, title, content and source text without repeated id lookups. inflate builds the view tree
 * from the layout resource and hands the root to bind. bind checks each required child in a fixed
 * order and either returns a new binding or throws an exception naming the first id it could not
 * find. The bottom strip is bound through LayoutShareBottomBinding, so that strip's own children
 * must also be present. Every field is final and is set once, in the constructor.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.IdRes;
import app.core.LayoutRes;

public final class LayoutImgShareType2Binding implements ViewBinding {

    @NonNull
    public final AppCompatImageView cover;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView from;

    @NonNull
    public final LayoutShareBottomBinding shareBottom;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Stores the views exactly as given and checks nothing. bind is the path that ensures each
     * view is non-null and was found under this root.
     */
    public LayoutImgShareType2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView cover, @NonNull LayoutShareBottomBinding shareBottom, @NonNull TextView content, @NonNull TextView from, @NonNull TextView title) {
        this.root = rootView;
        this.cover = cover;
        this.shareBottom = shareBottom;
        this.content = content;
        this.from = from;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutImgShareType2Binding bind(@NonNull View rootView) {
        // i always holds the id currently being looked up, so a failed lookup falls through to the
        // throw with i naming that view. For example, if iv_cover is found but ll_app is not, the
        // message carries the resource name of ll_app.
        int i = IdRes.iv_cover;
        AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (cover == null) {
            i = IdRes.iv_cover;
        } else {
            i = IdRes.ll_app;
            View shareBottom = ViewBindings.findChildViewById(rootView, i);
            if (shareBottom == null) {
                i = IdRes.ll_app;
            } else {
                // Binding the strip here throws from inside LayoutShareBottomBinding.bind if one
                // of its own children is missing. Such an error therefore surfaces before
                // tv_content, tv_from or tv_title are checked.
                LayoutShareBottomBinding shareBottom2 = LayoutShareBottomBinding.bind(shareBottom);
                i = IdRes.ll_from;
                // ll_from and sp are only checked for presence and are not stored. Removing either
                // from the layout makes bind throw even though no field refers to them.
                if ((LinearLayout) ViewBindings.findChildViewById(rootView, i) == null) {
                    i = IdRes.ll_from;
                } else {
                    i = IdRes.sp;
                    if ((Space) ViewBindings.findChildViewById(rootView, i) == null) {
                        i = IdRes.sp;
                    } else {
                        i = IdRes.tv_content;
                        TextView content = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (content == null) {
                            i = IdRes.tv_content;
                        } else {
                            i = IdRes.tv_from;
                            TextView from = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (from == null) {
                                i = IdRes.tv_from;
                            } else {
                                i = IdRes.tv_title;
                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (title != null) {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout. Any other root type fails here with
                                    // ClassCastException, after all children have been found.
                                    return new LayoutImgShareType2Binding((ConstraintLayout) rootView, cover, shareBottom2, content, from, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // A missing view is reported as a NullPointerException whose message ends in the full
        // package:type/entry name that getResourceName returns for i.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutImgShareType2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params for the
        // root from parent, and the root is then added by hand. parent must be non-null when
        // attachToParent is true, or addView cannot be reached on it.
        View root = inflater.inflate(LayoutRes.layout_img_share_type_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImgShareType2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no container to resolve against,
        // and the view stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }
}
