/*
 * Binds the first native ad layout, whose root is a ConstraintLayout. bind checks eight child IDs
 * in a fixed order: ad_btn, ad_desc, ad_flag, ad_icon_media, ad_media, ad_title, card_icon and
 * card_media. Each must exist with the expected view class, including AdIconView and MediaView
 * from the ad library. The binding keeps only the root. Both inflate overloads go through bind, so
 * an inflated layout that lacks any of these IDs throws instead of returning a binding.
 */
package com.dravelin.bibledailyverse.module.ad.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvator.ads.optAdApi.nativeview.AdIconView;
import com.jalvator.ads.optAdApi.nativeview.MediaView;

import ad.LayoutIds;
import ad.ViewIds;

public final class LayoutNativeAd1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutNativeAd1Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAd1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout parameters. Attaching is done
    // below only when attachToParent is true, and a null parent then throws at addView.
    View root = inflater.inflate(LayoutIds.layout_native_ad_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAd1Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookup order decides which ID is reported when several are missing. If both ad_desc and
    // card_media are absent, only ad_desc is named, because the first break ends the search.
    missingId: {
      id = ViewIds.ad_btn;
      Button adBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (adBtn == null) {
        break missingId;
      }

      id = ViewIds.ad_desc;
      TextView adDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = ViewIds.ad_flag;
      TextView adFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adFlag == null) {
        break missingId;
      }

      id = ViewIds.ad_icon_media;
      // AdIconView and MediaView are ad library classes. A child with the right ID but another
      // class throws a ClassCastException.
      AdIconView adIconMedia = (AdIconView) ViewBindings.findChildViewById(rootView, id);
      if (adIconMedia == null) {
        break missingId;
      }

      id = ViewIds.ad_media;
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // The root is cast in the middle of the checks. A non-ConstraintLayout root with the first
      // five children present throws a ClassCastException here, before ad_title is checked, while
      // a missing ad_btn is still reported by name first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.ad_title;
      TextView adTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = ViewIds.card_icon;
      CardView cardIcon = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = ViewIds.card_media;
      CardView cardMedia = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardMedia == null) {
        break missingId;
      }

      // Only the root is stored. The children found above serve as a presence check.
      return new LayoutNativeAd1Binding(rootLayout);
    }
    // The message names the ID held in id at the break, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
