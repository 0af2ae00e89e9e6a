/*
 * Binds the "all finished" variant of the home plan card, a ConstraintLayout with a FlashView
 * icon, a button text and a title. inflate inflates R.layout.v_plan_home_card_all_finished and
 * passes it to bind. bind requires all three children and throws naming the first one absent. The
 * returned binding keeps a reference to the icon only.
 */
package com.dravelin.bibledailyverse.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravelin.bibledailyverse.framework.widgets.FlashView;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class VPlanHomeCardAllFinishedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FlashView fvIcon;

  public VPlanHomeCardAllFinishedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlashView fvIcon) {
    this.rootView = rootView;
    this.fvIcon = fvIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VPlanHomeCardAllFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPlanHomeCardAllFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the optional attach is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.v_plan_home_card_all_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPlanHomeCardAllFinishedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fv_icon;
      FlashView fvIcon = (FlashView) ViewBindings.findChildViewById(rootView, id);
      if (fvIcon == null) {
        break missingId;
      }

      // The button text and the title must both be present for bind to succeed, even though the
      // constructor takes only the root and the icon.
      id = R.id.tv_btn;
      TextView tvBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only after fv_icon, tv_btn and tv_title have all been found; the
      // root must also be a ConstraintLayout.
      return new VPlanHomeCardAllFinishedBinding((ConstraintLayout) rootView, fvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
