/*
 * Binds the layout_ad_container_r14_c1 layout to a typed object with a CardView root and
 * FrameLayout children named ad_content and ad_placeholder. Callers either inflate through the
 * overloads or pass an existing view to bind. Both paths go through the same presence check, so a
 * binding is never built with a null child.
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

public final class LayoutAdContainerR14C1Binding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final FrameLayout adPlaceholder;

  public LayoutAdContainerR14C1Binding(@NonNull CardView rootView,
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
  public static LayoutAdContainerR14C1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdContainerR14C1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters.
    // Attaching happens separately and only on request, and a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(LayoutIds.layout_ad_container_r14_c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdContainerR14C1Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break jumps past the return to the throw below, and id then holds the last ID that was
    // assigned. If ad_content is missing, ad_placeholder is never looked up and the message names
    // ad_content.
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

      // The root is cast to CardView only after both lookups succeed. Any other root type throws a
      // ClassCastException here.
      return new LayoutAdContainerR14C1Binding((CardView) rootView, adContent, adPlaceholder);
    }
    // The resource name, in package:type/entry form, is appended to the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
