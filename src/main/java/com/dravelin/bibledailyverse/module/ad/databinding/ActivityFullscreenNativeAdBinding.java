/*
 * Binds the activity_fullscreen_native_ad layout, whose root view is itself a NativeAdContainer.
 * No child lookup happens: bind casts the root and stores that one instance in both rootView and
 * container.
 */
package com.dravelin.bibledailyverse.module.ad.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravelin.bibledailyverse.module.ad.NativeAdContainer;

import ad.LayoutIds;

public final class ActivityFullscreenNativeAdBinding implements ViewBinding {
  @NonNull
  public final NativeAdContainer rootView;

  @NonNull
  public final NativeAdContainer container;

  public ActivityFullscreenNativeAdBinding(@NonNull NativeAdContainer rootView,
      @NonNull NativeAdContainer container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The manual add below needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_fullscreen_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenNativeAdBinding bind(@NonNull View rootView) {
    // Rejects a null root before any cast, with a NullPointerException whose message is
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a NativeAdContainer.
    NativeAdContainer container = (NativeAdContainer) rootView;

    return new ActivityFullscreenNativeAdBinding((NativeAdContainer) rootView, container);
  }
}
