/*
 * Binds the layout_ad_container_r10_bf96700f layout, whose root is a CardView holding the
 * FrameLayout children ad_content and ad_placeholder. Both inflate overloads end in bind. bind
 * looks up ad_content and then ad_placeholder, throwing a NullPointerException naming the first
 * that is missing. Only a root with both children yields a binding.
 */
package com.dravelin.bibledailyverse.module.ad.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import ad.LayoutIds;
import ad.ViewIds;

public final class LayoutAdContainerR10Bf96700fBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final FrameLayout adPlaceholder;

  public LayoutAdContainerR10Bf96700fBinding(@NonNull CardView rootView,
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
  public static LayoutAdContainerR10Bf96700fBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdContainerR10Bf96700fBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, because attachToRoot is false. The add follows and needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_ad_container_r10_bf96700f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdContainerR10Bf96700fBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.ad_content;
      // Searches below the root, not the root itself. If this lookup fails, the message names
      // ad_content even when ad_placeholder is also absent.
      FrameLayout adContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = ViewIds.ad_placeholder;
      FrameLayout adPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a CardView; another root type throws
      // ClassCastException.
      return new LayoutAdContainerR10Bf96700fBinding((CardView) rootView, adContent,
          adPlaceholder);
    }
    // Reached only through a break. getResourceName maps the failing id to a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
