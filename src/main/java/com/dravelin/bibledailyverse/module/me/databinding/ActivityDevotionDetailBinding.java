/*
 * Connects the devotion detail layout to a binding with a bottom bar, a related section, the title
 * bar and nine text views. inflate loads R.layout.activity_devotion_detail and calls bind. bind
 * checks each id in a fixed order and passes every found view to the constructor. The first id not
 * found stops binding with a NullPointerException carrying its resource name. Ids come partly from
 * R.id and partly from PlanViewIds, so the layout must define each one under that exact holder.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.plan.res.PlanViewIds;
import com.dravelin.bibledailyverse.R;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

public final class ActivityDevotionDetailBinding implements ViewBinding {
    /**
     * Layout root as cast in bind. getRoot returns it.
     */
    @NonNull public final ConstraintLayout root;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final LinearLayout relatedSection;
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    /**
     * The tv fields below map one to one onto the tv_ ids looked up in bind, in the same order as
     * the constructor parameters.
     */
    @NonNull
    public final TextView tvAmen;
    @NonNull
    public final TextView tvContent1;
    @NonNull
    public final TextView tvContent2;
    @NonNull
    public final TextView tvContent3;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDevotionTitle;
    @NonNull
    public final TextView tvTitle2;
    @NonNull
    public final TextView tvTitle3;

    /**
     * Parameters are stored as given without checks. bind is the path that guarantees they are
     * non-null.
     */
    public ActivityDevotionDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomBar, @NonNull LinearLayout relatedSection,
            @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvAmen,
            @NonNull TextView tvContent1, @NonNull TextView tvContent2,
            @NonNull TextView tvContent3, @NonNull TextView tvDate,
            @NonNull TextView tvDevotionTitle, @NonNull TextView tvTitle2,
            @NonNull TextView tvTitle3) {
        this.root = rootView;
        this.bottomBar = bottomBar;
        this.relatedSection = relatedSection;
        this.titleBar = titleBar;
        this.tvAmen = tvAmen;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvDate = tvDate;
        this.tvDevotionTitle = tvDevotionTitle;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityDevotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent. The caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDevotionDetailBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so it returns the layout root rather than parent.
        // addView then attaches by hand when requested, and it throws a NullPointerException if
        // parent is null.
        View root = inflater.inflate(R.layout.activity_devotion_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDevotionDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, starting with the bottom bar and ending with tv_title3. A
        // break skips the constructor call and jumps to the throw below with id still set to the
        // failing id.
        missingId: {
            // PlanViewIds.ll_bottom_bar comes from a different holder than R.id, so a layout id
            // under another name or holder is not matched.
            id = PlanViewIds.ll_bottom_bar;
            LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (llBottomBar == null) {
                break missingId;
            }

            id = R.id.ll_related_section;
            LinearLayout llRelatedSection = ViewBindings.findChildViewById(rootView, id);
            if (llRelatedSection == null) {
                break missingId;
            }

            id = PlanViewIds.ll_top_bar;
            View llTopBar = ViewBindings.findChildViewById(rootView, id);
            if (llTopBar == null) {
                break missingId;
            }
            // This runs only after ll_top_bar is found, so LayoutTitleBarBinding.bind never
            // receives null here.
            LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(llTopBar);

            id = R.id.tv_amen;
            TextView tvAmen = ViewBindings.findChildViewById(rootView, id);
            if (tvAmen == null) {
                break missingId;
            }

            id = R.id.tv_content1;
            TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tv_content3;
            TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent3 == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_devotion_title;
            TextView tvDevotionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDevotionTitle == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_title3;
            TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle3 == null) {
                break missingId;
            }

            // Every argument is non-null by now. Only the cast can still fail, with a
            // ClassCastException, if the layout root is not a ConstraintLayout.
            return new ActivityDevotionDetailBinding((ConstraintLayout) rootView, llBottomBar,
                    llRelatedSection, titleBar, tvAmen, tvContent1, tvContent2, tvContent3, tvDate,
                    tvDevotionTitle, tvTitle2, tvTitle3);
        }
        // For example, if tv_content2 is absent but tv_amen and tv_content1 are present, id is
        // R.id.tv_content2, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
