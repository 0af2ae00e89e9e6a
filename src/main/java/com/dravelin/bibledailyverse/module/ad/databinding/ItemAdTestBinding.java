/*
 * Binds the item_ad_test layout, which has a FrameLayout root, as a ViewBinding. bind requires a
 * TextView with id ViewIds.tv under the root and throws a NullPointerException naming that id when
 * it is absent. The binding returned holds the root.
 */
package com.dravelin.bibledailyverse.module.ad.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ad.LayoutIds;
import ad.ViewIds;

public final class ItemAdTestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemAdTestBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root that gets no layout params from a parent. The three-argument form with
    // a parent lets the parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The add below is done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_ad_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdTestBinding bind(@NonNull View rootView) {
    int id = ViewIds.tv;
    TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tv == null) {
      String missingId =
          rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemAdTestBinding((FrameLayout) rootView);
  }
}
