/*
 * Binds a share-image layout whose cover image sits inside a frame, together with a title, content
 * text and the shared bottom strip. inflate builds the tree from its layout resource and calls
 * bind on the root. bind resolves children in the order fl_cover, iv_cover, ll_app, tv_content,
 * tv_title. It returns a binding only when all are present and otherwise throws, naming the first
 * absent id. Both the frame and the image are exposed, so callers can size or style the container
 * separately from the picture.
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

public final class LayoutImgShareType4Binding implements ViewBinding {

    @NonNull
    public final AppCompatImageView cover;

    @NonNull
    public final FrameLayout coverFrame;

    @NonNull
    public final TextView content;

    @NonNull
    public final LayoutShareBottomBinding shareBottom;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Parameter order differs from field order: coverFrame comes before cover here, and bind
     * passes them in that order.
     */
    public LayoutImgShareType4Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout coverFrame, @NonNull AppCompatImageView cover, @NonNull LayoutShareBottomBinding shareBottom, @NonNull TextView content, @NonNull TextView title) {
        this.root = rootView;
        this.coverFrame = coverFrame;
        this.cover = cover;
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
    public static LayoutImgShareType4Binding bind(@NonNull View rootView) {
        int i = IdRes.fl_cover;
        // The frame found under fl_cover is the one later stored as coverFrame. If it is missing,
        // i stays on fl_cover and the exception names it.
        FrameLayout cover_container = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (cover_container == null) {
            i = IdRes.fl_cover;
        } else {
            i = IdRes.iv_cover;
            AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (cover == null) {
                i = IdRes.iv_cover;
            } else {
                i = IdRes.ll_app;
                View shareBottom = ViewBindings.findChildViewById(rootView, i);
                if (shareBottom == null) {
                    i = IdRes.ll_app;
                } else {
                    // LayoutShareBottomBinding.bind can throw for a missing child of the strip
                    // before tv_content or tv_title are ever checked.
                    LayoutShareBottomBinding shareBottom2 = LayoutShareBottomBinding.bind(shareBottom);
                    i = IdRes.tv_content;
                    TextView content = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (content == null) {
                        i = IdRes.tv_content;
                    } else {
                        i = IdRes.tv_title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (title != null) {
                            // Reached only when all five lookups succeed. The root must be a
                            // ConstraintLayout, or the cast throws ClassCastException.
                            return new LayoutImgShareType4Binding((ConstraintLayout) rootView, cover_container, cover, shareBottom2, content, title);
                        }
                    }
                }
            }
        }
        // The message names the view in i. For example, if fl_cover and iv_cover are found but
        // ll_app is not, it ends in the resource name of ll_app.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutImgShareType4Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only to derive layout params for the root; attaching is done separately
        // so bind receives the inflated root. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(LayoutRes.layout_img_share_type_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImgShareType4Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }
}
