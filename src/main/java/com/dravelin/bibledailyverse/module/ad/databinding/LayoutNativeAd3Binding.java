/*
 * Binds the third native ad layout, whose root is a LinearLayout. bind checks twelve child IDs in
 * order: ad_btn, ad_close, ad_desc, ad_flag, ad_icon_media, ad_media, ad_title, card_icon,
 * iv_complete, ll_layout, tv_close and tv_time. In this layout ad_close must be a LinearLayout.
 * Any absent child aborts the checks and throws with that child's resource name. When all twelve
 * are present, only the root goes into the binding, and both inflate overloads reach it through
 * bind.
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

import com.jalvator.ads.optAdApi.nativeview.AdIconView;
import com.jalvator.ads.optAdApi.nativeview.MediaView;

import ad.LayoutIds;
import ad.ViewIds;

public final class LayoutNativeAd3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutNativeAd3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAd3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAd3Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent lends layout parameters only. Attachment follows below
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_native_ad_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAd3Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Checks stop at the first break, so the order decides the message. If tv_close and tv_time
    // are both missing, only tv_close is named.
    missingId: {
      id = ViewIds.ad_btn;
      Button adBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (adBtn == null) {
        break missingId;
      }

      id = ViewIds.ad_close;
      // ad_close is expected to be a LinearLayout in this layout. A view with that ID but another
      // class throws a ClassCastException.
      LinearLayout adClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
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
      // AdIconView and MediaView come from the ad library. A mismatched class under these IDs
      // throws a ClassCastException instead of being reported as missing.
      AdIconView adIconMedia = (AdIconView) ViewBindings.findChildViewById(rootView, id);
      if (adIconMedia == null) {
        break missingId;
      }

      id = ViewIds.ad_media;
      MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // The root cast sits after six lookups. A root that is not a LinearLayout throws a
      // ClassCastException here once ad_btn through ad_media are found, before ad_title is
      // checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      id = ViewIds.iv_complete;
      ImageView ivComplete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = ViewIds.ll_layout;
      LinearLayout llLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_close;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only the root is kept. The twelve lookups serve as a presence and type check before
      // construction.
      return new LayoutNativeAd3Binding(rootLayout);
    }
    // The exception text ends with the failed ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
