/*
 * Binds the layout_ad_rv_container_1 layout, whose root is a FrameLayout. bind requires a
 * NativeAdContainer with ID ad_container and a TextView with ID tv before it returns. The binding
 * then keeps only the root, so code that needs those children must look them up from getRoot.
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

import com.dravelin.bibledailyverse.module.ad.NativeAdContainer;

import ad.LayoutIds;
import ad.ViewIds;

public final class LayoutAdRvContainer1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutAdRvContainer1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdRvContainer1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdRvContainer1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to here. It is attached below only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_ad_rv_container_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdRvContainer1Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break carries id out of the block to the throw. For example, if ad_container is present
    // but tv is not, the message names tv.
    missingId: {
      id = ViewIds.ad_container;
      // A view with this ID but a different class throws a ClassCastException instead of being
      // reported as missing.
      NativeAdContainer adContainer = (NativeAdContainer) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = ViewIds.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Only the root reaches the constructor. The two lookups above act solely as a presence
      // check.
      return new LayoutAdRvContainer1Binding((FrameLayout) rootView);
    }
    // getResourceName gives the package:type/entry form of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
