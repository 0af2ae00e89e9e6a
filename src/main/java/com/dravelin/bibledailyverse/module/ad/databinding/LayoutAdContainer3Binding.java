/*
 * Binds the layout_ad_container_3 layout: a FrameLayout root holding two FrameLayout children,
 * ad_content and ad_placeholder. Both inflate overloads pass the new tree to bind. bind resolves
 * the two children in that order and throws a NullPointerException naming the first that is
 * absent, so a binding only ever exists with both fields set.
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

public final class LayoutAdContainer3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final FrameLayout adPlaceholder;

  public LayoutAdContainer3Binding(@NonNull FrameLayout rootView,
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
  public static LayoutAdContainer3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdContainer3Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent contributes layout params only. The add below needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.layout_ad_container_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdContainer3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.ad_content;
      // Searches the root's descendants through ViewBindings.findChildViewById. When ad_content is
      // absent, ad_placeholder is never looked up.
      FrameLayout adContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = ViewIds.ad_placeholder;
      FrameLayout adPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      // The constructor takes two arguments of the same type here, so their order must match
      // adContent then adPlaceholder.
      return new LayoutAdContainer3Binding((FrameLayout) rootView, adContent, adPlaceholder);
    }
    // For example, if ad_content is found and ad_placeholder is missing, id is
    // ViewIds.ad_placeholder and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
