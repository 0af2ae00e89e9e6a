/*
 * Wraps the ad container layout in a typed binding that holds its CardView root and two
 * FrameLayout children, ad_content and ad_placeholder. Both inflate overloads end in bind, which
 * can also be called directly on a view that is already inflated. bind looks up both children
 * before it builds the binding, and it throws a NullPointerException that names the first one it
 * cannot find.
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

public final class LayoutAdContainerR14Bf96700fBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final FrameLayout adPlaceholder;

  public LayoutAdContainerR14Bf96700fBinding(@NonNull CardView rootView,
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
  public static LayoutAdContainerR14Bf96700fBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdContainerR14Bf96700fBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the parent can supply layout
    // parameters without the view being added to it. The view is added below only when
    // attachToParent is true. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.layout_ad_container_r14_bf96700f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdContainerR14Bf96700fBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break leaves this block with id still holding the ID that was not found. For example, if
    // ad_content is present but ad_placeholder is not, the message names ad_placeholder.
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

      // If the root is not a CardView, this throws a ClassCastException even when both children
      // were found.
      return new LayoutAdContainerR14Bf96700fBinding((CardView) rootView, adContent, adPlaceholder);
    }
    // getResourceName gives the ID in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
