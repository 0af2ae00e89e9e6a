/*
 * Binds the transparent ad container layout, whose root is a FrameLayout, and keeps the root plus
 * two FrameLayout children, ad_content and ad_placeholder. Inflation and binding follow the same
 * path as the CardView container bindings, and only the root's type differs. bind refuses to build
 * the object when either child is absent, and it reports the missing ID by name.
 */
package com.dravelin.bibledailyverse.module.ad.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import ad.LayoutIds;
import ad.ViewIds;

public final class LayoutAdContainerTransparentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final FrameLayout adPlaceholder;

  public LayoutAdContainerTransparentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContent, @NonNull FrameLayout adPlaceholder) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.adPlaceholder = adPlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdContainerTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdContainerTransparentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the layout parameters. The view is added
    // afterwards, and only if attachToParent is true. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(LayoutIds.layout_ad_container_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdContainerTransparentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // On a break, id still holds the ID that failed. If ad_content is found and ad_placeholder is
    // not, the exception names ad_placeholder.
    missingId: {
      id = ViewIds.ad_content;
      FrameLayout adContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = ViewIds.ad_placeholder;
      FrameLayout adPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other type throws a ClassCastException here, even when
      // both children were found.
      return new LayoutAdContainerTransparentBinding((FrameLayout) rootView, adContent,
          adPlaceholder);
    }
    // The ID is converted to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
