/*
 * Wraps the activity_ad_test4 layout, which has a ConstraintLayout root, as a ViewBinding. bind
 * checks that a view with id fl_container sits under the root and throws a NullPointerException
 * naming that id otherwise. The returned binding holds the root.
 */
package com.dravelin.bibledailyverse.module.ad.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravelin.bibledailyverse.module.ad.NativeAdContainer;

import ad.LayoutIds;
import ad.ViewIds;

public final class ActivityAdTest4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityAdTest4Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdTest4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdTest4Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attaching happens in the following lines, which need parent
    // to be non-null.
    View root = inflater.inflate(LayoutIds.activity_ad_test4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdTest4Binding bind(@NonNull View rootView) {
    int id = ViewIds.fl_container;
    // The cast to NativeAdContainer throws ClassCastException if the view with this id is of
    // another type.
    NativeAdContainer frameLayout = (NativeAdContainer) ViewBindings.findChildViewById(rootView, id);
    if (frameLayout == null) {
      String missingId =
          rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Requires the inflated root to be a ConstraintLayout, or the cast throws.
    return new ActivityAdTest4Binding((ConstraintLayout) rootView);
  }
}
