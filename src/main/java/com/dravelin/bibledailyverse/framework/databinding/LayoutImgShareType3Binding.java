/*
 * Binds a share-image layout that has a title, content text and a bottom app strip, with no cover
 * image field. inflate creates the tree from its layout resource and passes the root to bind. bind
 * looks up each required child in turn and returns a binding only if all of them are found;
 * otherwise it throws, naming the first missing id. Two image views are required for bind to
 * succeed but are not exposed as fields.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.IdRes;
import app.core.LayoutRes;

public final class LayoutImgShareType3Binding implements ViewBinding {

    @NonNull
    public final TextView content;

    @NonNull
    public final LayoutShareBottomBinding shareBottom;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout root;

    public LayoutImgShareType3Binding(@NonNull ConstraintLayout rootView, @NonNull LayoutShareBottomBinding shareBottom, @NonNull TextView content, @NonNull TextView title) {
        this.root = rootView;
        this.shareBottom = shareBottom;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutImgShareType3Binding bind(@NonNull View rootView) {
        // iv_board and iv_divider must both exist for bind to succeed, yet neither is stored in a
        // field, so callers reach them only through getRoot().
        int i = IdRes.iv_board;
        if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, i) == null) {
            i = IdRes.iv_board;
        } else {
            i = IdRes.iv_divider;
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, i) == null) {
                i = IdRes.iv_divider;
            } else {
                i = IdRes.ll_app;
                View shareBottom = ViewBindings.findChildViewById(rootView, i);
                if (shareBottom == null) {
                    i = IdRes.ll_app;
                } else {
                    // The strip's own bind runs here and throws on its first missing child, which
                    // happens before tv_content and tv_title are looked up.
                    LayoutShareBottomBinding shareBottom2 = LayoutShareBottomBinding.bind(shareBottom);
                    i = IdRes.tv_content;
                    TextView content = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (content == null) {
                        i = IdRes.tv_content;
                    } else {
                        i = IdRes.tv_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (title != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException once every child check has passed.
                            return new LayoutImgShareType3Binding((ConstraintLayout) rootView, shareBottom2, content, title);
                        }
                    }
                }
            }
        }
        // i still holds the id of the failed lookup. For example, with iv_board and iv_divider
        // present but ll_app absent, the message names ll_app.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutImgShareType3Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so that bind always works on that root itself.
        // When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutRes.layout_img_share_type_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImgShareType3Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }
}
