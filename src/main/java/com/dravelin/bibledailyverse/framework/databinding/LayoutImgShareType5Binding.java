/*
 * Binds a share-image layout with a background, divider, icon, title, content text and the shared
 * bottom strip. inflate builds the tree from its layout resource and hands the root to bind. bind
 * checks six children in a fixed order and builds the binding only if all are found; otherwise it
 * throws, naming the first missing id. Of these children, only the strip, the content and the
 * title are kept as fields, alongside the root.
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

public final class LayoutImgShareType5Binding implements ViewBinding {

    @NonNull
    public final TextView content;

    @NonNull
    public final LayoutShareBottomBinding shareBottom;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout root;

    // the icon view is required by bind() but not kept in a field
    public LayoutImgShareType5Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon, @NonNull LayoutShareBottomBinding shareBottom, @NonNull TextView content, @NonNull TextView title) {
        // Only root, strip, content and title are stored. Code that needs the icon, background or
        // divider must look them up through getRoot().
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
    public static LayoutImgShareType5Binding bind(@NonNull View rootView) {
        // iv_bg and iv_divider are checked for presence only. Removing either from the layout
        // makes bind throw.
        int i = IdRes.iv_bg;
        if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, i) == null) {
            i = IdRes.iv_bg;
        } else {
            i = IdRes.iv_divider;
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, i) == null) {
                i = IdRes.iv_divider;
            } else {
                i = IdRes.iv_icon;
                // The icon is found and passed on to the constructor. If it is absent, i stays on
                // iv_icon and the message names it.
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                if (icon == null) {
                    i = IdRes.iv_icon;
                } else {
                    i = IdRes.ll_app;
                    View shareBottom = ViewBindings.findChildViewById(rootView, i);
                    if (shareBottom == null) {
                        i = IdRes.ll_app;
                    } else {
                        // The strip's own bind throws on its first missing child, before
                        // tv_content and tv_title are looked up.
                        LayoutShareBottomBinding shareBottom2 = LayoutShareBottomBinding.bind(shareBottom);
                        i = IdRes.tv_content;
                        TextView content = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (content == null) {
                            i = IdRes.tv_content;
                        } else {
                            i = IdRes.tv_title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (title != null) {
                                // Reached after all six lookups succeed. The root must be a
                                // ConstraintLayout, or this cast throws ClassCastException.
                                return new LayoutImgShareType5Binding((ConstraintLayout) rootView, icon, shareBottom2, content, title);
                            }
                        }
                    }
                }
            }
        }
        // i names the view whose lookup failed. For example, with iv_bg present but iv_divider
        // absent, the message ends in the resource name of iv_divider.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutImgShareType5Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView means bind always gets the inflated
        // root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutRes.layout_img_share_type_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImgShareType5Binding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is created detached and without container layout params.
        return inflate(inflater, null, false);
    }
}
