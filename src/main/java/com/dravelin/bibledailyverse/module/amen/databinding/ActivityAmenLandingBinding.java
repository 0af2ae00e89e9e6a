/*
 * Binds the landing screen for the amen feature: the action button, the background image, the top
 * bar with back and music buttons, and the scrolling meditation text. inflate creates the tree,
 * may attach it, and delegates to bind. bind looks up thirteen child views in a fixed order and
 * fails on the first absent one. Only eight of those views, plus the root, become fields.
 */
package com.dravelin.bibledailyverse.module.amen.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.amen.IdRes;
import app.amen.LayoutRes;

import com.dravelin.bibledailyverse.module.amen.AmenImageView;

/**
 * Every field is final and set once by the constructor, so a binding always reflects the exact
 * views found at bind time.
 */
public final class ActivityAmenLandingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amenButton;

  @NonNull
  public final ConstraintLayout amenContainer;

  /**
   * Typed as AmenImageView, so the layout's iv_amen_bg must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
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
  public final ScrollView scrollView;

  /**
   * The constructor only stores its arguments. bind is the path that checks each view exists and
   * has the right type.
   */
  public ActivityAmenLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amenButton, @NonNull ConstraintLayout amenContainer,
      @NonNull AmenImageView amenBackground, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView bgmButton, @NonNull LinearLayout topBar,
      @NonNull TextView meditationContent, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.amenButton = amenButton;
    this.amenContainer = amenContainer;
    this.amenBackground = amenBackground;
    this.backButton = backButton;
    this.bgmButton = bgmButton;
    this.topBar = topBar;
    this.meditationContent = meditationContent;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmenLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmenLandingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false. A non-null parent contributes layout parameters, and
    // attaching is left to the check below.
    View root = inflater.inflate(LayoutRes.activity_amen_landing, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmenLandingBinding bind(@NonNull View rootView) {
    int id;
    // Each check that fails breaks here with id naming the view that was not found. Because order
    // is fixed, amen_button is reported before any later gap.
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

      // meditation, meditation_container, meditation_decoration, tv_from and tv_ref must all exist
      // for bind to succeed, even though no field exposes them.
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

      id = IdRes.scroll_view;
      // Cast to the framework ScrollView. A layout that used a different scroll container here
      // would fail the cast.
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes.tv_from;
      TextView tvFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = IdRes.tv_ref;
      TextView tvRef = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      // The argument order must match the constructor, and rootView must be a ConstraintLayout for
      // this cast.
      return new ActivityAmenLandingBinding((ConstraintLayout) rootView, amenButton,
          amenContainer, amenBackground, backButton, bgmButton, topBar, meditationContent,
          scrollView);
    }
    // Reached only through a break. The message carries the package:type/entry name of the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
