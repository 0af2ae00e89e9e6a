/*
 * Binds the fourth native ad layout, whose root is a ConstraintLayout. bind checks ten child IDs
 * in order: ad_btn, ad_close, ad_desc, ad_flag, ad_icon_media, ad_media, ad_title, card_icon,
 * guideline and top_layout. Here ad_close must be an ImageView, guideline a Guideline and
 * top_layout a LinearLayout. The first absent ID stops the checks and is named in a
 * NullPointerException. When every check passes, the binding keeps only the root.
 */
package com.dravelin.bibledailyverse.module.ad.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.jalvator.ads.optAdApi.nativeview.AdIconView;
import com.jalvator.ads.optAdApi.nativeview.MediaView;

import ad.LayoutIds;
import ad.ViewIds;

public final class LayoutNativeAd4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutNativeAd4Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAd4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAd4Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters and is not attached to here. The view is added
    // below only when attachToParent is true, and a null parent then throws at addView.
    View root = inflater.inflate(LayoutIds.layout_native_ad_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAd4Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Order matters for the message. If ad_close and guideline are both missing, the exception
    // names ad_close, because the search ends there.
    missingId: {
      id = ViewIds.ad_btn;
      Button adBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (adBtn == null) {
        break missingId;
      }

      id = ViewIds.ad_close;
      // Unlike the third layout, ad_close here must be an ImageView. Another class under that ID
      // throws a ClassCastException.
      ImageView adClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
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
      AdIconView adIconMedia = (AdIconView) ViewBindings.findChildViewById(rootView, id);
      if (adIconMedia == null) {
        break missingId;
      }

      id = ViewIds.ad_media;
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // Casting the root after six lookups means a non-ConstraintLayout root throws a
      // ClassCastException only once ad_btn through ad_media are found.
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

      id = ViewIds.guideline;
      // The Guideline is a ConstraintLayout helper, but it is still looked up like any child and
      // must be present.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.top_layout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The constructor gets the root alone. The ten lookups only gate construction.
      return new LayoutNativeAd4Binding(rootLayout);
    }
    // id holds the ID that was not found, and getResourceName formats it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
