/*
 * Gives typed access to the layout_ad_container_r16_c1 layout, which has a CardView root and
 * FrameLayout children named ad_content and ad_placeholder. inflate creates the view tree and
 * hands it to bind. bind finds each child, builds the binding only when both exist, and otherwise
 * throws with the resource name of the missing ID.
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

public final class LayoutAdContainerR16C1Binding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final FrameLayout adPlaceholder;

  public LayoutAdContainerR16C1Binding(@NonNull CardView rootView,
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
  public static LayoutAdContainerR16C1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdContainerR16C1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout parameters
    // without adding it. The add happens below only when attachToParent is true, and a null parent
    // in that case fails at addView.
    View root = inflater.inflate(LayoutIds.layout_ad_container_r16_c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdContainerR16C1Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the throw with id
    // set to the child that was not found. For example, a missing ad_placeholder yields its
    // resource name in the message.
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

      // A root that is not a CardView throws a ClassCastException at this cast.
      return new LayoutAdContainerR16C1Binding((CardView) rootView, adContent, adPlaceholder);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
