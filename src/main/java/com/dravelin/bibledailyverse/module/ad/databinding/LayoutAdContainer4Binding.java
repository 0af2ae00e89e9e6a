/*
 * Binds the layout_ad_container_4 layout, a FrameLayout root with FrameLayout children ad_content
 * and ad_placeholder. inflate creates the tree and hands it to bind. bind finds the children in
 * that order and stops at the first missing one with a NullPointerException, so a returned binding
 * always holds both.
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

public final class LayoutAdContainer4Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final FrameLayout adPlaceholder;

  public LayoutAdContainer4Binding(@NonNull FrameLayout rootView,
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
  public static LayoutAdContainer4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdContainer4Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Adding to it is done next and requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.layout_ad_container_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdContainer4Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.ad_content;
      // A view with this id that is not a FrameLayout makes the cast throw ClassCastException.
      FrameLayout adContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = ViewIds.ad_placeholder;
      FrameLayout adPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      // The return exits bind; the throw after the block runs only after a break.
      return new LayoutAdContainer4Binding((FrameLayout) rootView, adContent, adPlaceholder);
    }
    // id still holds the id of the step that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
