/*
 * Binds the main amen screen: the action button, the background, the top-bar controls, a native ad
 * container, and separate meditation and prayer sections inside a nested scroll view. inflate
 * creates and optionally attaches the tree before calling bind. bind checks sixteen child ids,
 * drawn from two id tables, in a fixed order and throws on the first one absent. Ten of the found
 * views are kept as fields next to the root.
 */
package com.dravelin.bibledailyverse.module.amen.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.amen.IdRes;
import app.amen.LayoutRes;
import ad.ViewIds;

import com.dravelin.bibledailyverse.module.ad.NativeAdContainer;
import com.dravelin.bibledailyverse.module.amen.AmenImageView;

public final class AmenActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amenButton;

  @NonNull
  public final ConstraintLayout amenContainer;

  /**
   * Holds the ad slot. Its id comes from the ad module's ViewIds rather than this module's IdRes,
   * so both id sets must resolve in this layout.
   */
  @NonNull
  public final NativeAdContainer container;

  @NonNull
  public final AmenImageView amenBackground;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView bgmButton;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView meditationContent;

  @NonNull
  public final TextView prayerContent;

  /**
   * A NestedScrollView here, unlike the landing binding's ScrollView, so the two layouts are not
   * interchangeable at bind time.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stores the views exactly as bind found them. Nothing is looked up or checked here.
   */
  public AmenActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amenButton,
      @NonNull ConstraintLayout amenContainer, @NonNull NativeAdContainer container,
      @NonNull AmenImageView amenBackground, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView bgmButton, @NonNull LinearLayout topBar,
      @NonNull TextView meditationContent, @NonNull TextView prayerContent,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.amenButton = amenButton;
    this.amenContainer = amenContainer;
    this.container = container;
    this.amenBackground = amenBackground;
    this.backButton = backButton;
    this.bgmButton = bgmButton;
    this.topBar = topBar;
    this.meditationContent = meditationContent;
    this.prayerContent = prayerContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AmenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmenActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached. parent, if any, only supplies layout parameters, and the attach decision
    // stays with attachToParent.
    View root = inflater.inflate(LayoutRes.amen_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmenActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id naming the first view not found. For example, a layout
    // lacking both fl_container and prayer reports fl_container, because it is checked earlier.
    missingId: {
      id = IdRes.amen_button;
      TextView amenButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amenButton == null) {
        break missingId;
      }

      id = IdRes.amen_container;
      ConstraintLayout amenContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (amenContainer == null) {
        break missingId;
      }

      // A lookup under rootView that returns null, like all the others, ends the bind with a
      // missing-view error.
      id = ViewIds.fl_container;
      NativeAdContainer container = (NativeAdContainer) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.iv_amen_bg;
      AmenImageView amenBackground = (AmenImageView) ViewBindings.findChildViewById(rootView, id);
      if (amenBackground == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.iv_bgm;
      AppCompatImageView bgmButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgmButton == null) {
        break missingId;
      }

      id = IdRes.ll_top_bar;
      LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = IdRes.meditation;
      TextView meditation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meditation == null) {
        break missingId;
      }

      id = IdRes.meditation_container;
      ConstraintLayout meditationContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (meditationContainer == null) {
        break missingId;
      }

      id = IdRes.meditation_content;
      TextView meditationContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meditationContent == null) {
        break missingId;
      }

      id = IdRes.meditation_decoration;
      AppCompatImageView meditationDecoration = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (meditationDecoration == null) {
        break missingId;
      }

      // The prayer section mirrors the meditation one: label, container, content and decoration
      // must all exist, but only the content text gets a field.
      id = IdRes.prayer;
      TextView prayer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prayer == null) {
        break missingId;
      }

      id = IdRes.prayer_container;
      ConstraintLayout prayerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (prayerContainer == null) {
        break missingId;
      }

      id = IdRes.prayer_content;
      TextView prayerContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prayerContent == null) {
        break missingId;
      }

      id = IdRes.prayer_decoration;
      AppCompatImageView prayerDecoration = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (prayerDecoration == null) {
        break missingId;
      }

      id = IdRes.scroll_view;
      // The cast requires the layout's scroll_view to be a NestedScrollView or a subclass.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's top view is
      // something else.
      return new AmenActivityBinding((ConstraintLayout) rootView, amenButton, amenContainer,
          container, amenBackground, backButton, bgmButton, topBar, meditationContent, prayerContent,
          scrollView);
    }
    // Converts the failing int id to its package:type/entry name for the NullPointerException
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
