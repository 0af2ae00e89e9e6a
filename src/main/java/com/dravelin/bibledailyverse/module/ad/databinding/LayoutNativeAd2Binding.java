/*
 * Binds the second native ad layout, whose root is a ConstraintLayout. bind requires eight
 * children, checked in this order: ad_btn, ad_desc, ad_flag, ad_icon_media, ad_media, ad_title,
 * card_icon and card_media. It stops at the first absent one and throws with its resource name.
 * After all checks pass, only the root is kept, so callers reach the ad views through getRoot.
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

public final class LayoutNativeAd2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutNativeAd2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAd2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without being attached to. The view is added below
    // only on request, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.layout_native_ad_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAd2Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // The first break wins. For example, if ad_flag and ad_title are both missing, the exception
    // names ad_flag, and the later lookups never run.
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
      // The AdIconView and MediaView casts throw a ClassCastException if a view with these IDs has
      // another class, rather than reporting it as missing.
      AdIconView adIconMedia = (AdIconView) ViewBindings.findChildViewById(rootView, id);
      if (adIconMedia == null) {
        break missingId;
      }

      id = ViewIds.ad_media;
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // This cast runs after five lookups. A root of another type throws a ClassCastException here
      // once those five children are found.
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

      // The constructor receives just the root. The eight lookups only decide whether the binding
      // may be built.
      return new LayoutNativeAd2Binding(rootLayout);
    }
    // id holds the ID that failed, and getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
