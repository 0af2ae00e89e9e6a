/*
 * Binds the amen card, whose views are inflated straight into a caller's parent rather than under
 * their own root. inflate attaches the layout to that parent and binds the parent itself, so
 * getRoot returns the caller's view group. bind requires eight child views, including a nested
 * center view that it binds through AmenFinishedCenterViewBinding, and fails on the first one
 * absent.
 */
package com.dravelin.bibledailyverse.module.amen.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.amen.IdRes;
import app.amen.LayoutRes;

import com.airbnb.lottie.LottieAnimationView;
import com.dravelin.bibledailyverse.module.amen.AmenCountdownView;

public final class AmenCardViewBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, because it is whatever parent the card was inflated into.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView amenButton;

  @NonNull
  public final AmenCountdownView countdownView;

  @NonNull
  public final ConstraintLayout fullView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * A nested binding over simple_view, giving access to that child's own icon and title.
   */
  @NonNull
  public final AmenFinishedCenterViewBinding simpleView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public AmenCardViewBinding(@NonNull View rootView, @NonNull TextView amenButton,
      @NonNull AmenCountdownView countdownView, @NonNull ConstraintLayout fullView,
      @NonNull AppCompatImageView icon, @NonNull AmenFinishedCenterViewBinding simpleView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.amenButton = amenButton;
    this.countdownView = countdownView;
    this.fullView = fullView;
    this.icon = icon;
    this.simpleView = simpleView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AmenCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard, so a null parent fails immediately with the message "parent" instead of
    // somewhere inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent, so there is no separate
    // attach flag.
    inflater.inflate(LayoutRes.amen_card_view, parent);
    // The parent, now holding the inflated children, is what gets bound and kept as the root.
    return bind(parent);
  }

  @NonNull
  public static AmenCardViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first view not found. For example, if countdown_view is missing,
    // its name is reported even if later ids are missing too.
    missingId: {
      id = IdRes.amen_button;
      TextView amenButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amenButton == null) {
        break missingId;
      }

      id = IdRes.countdown_view;
      AmenCountdownView countdownView = (AmenCountdownView) ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = IdRes.full_view;
      ConstraintLayout fullView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullView == null) {
        break missingId;
      }

      id = IdRes.iv_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The animation view must be present for bind to succeed, but no field keeps it.
      id = IdRes.lottie_animation_view;
      LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = IdRes.simple_view;
      View simpleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleView == null) {
        break missingId;
      }
      // Binding the nested view applies that binding's own checks. If simple_view lacks its
      // required children, or is not a ConstraintLayout, the exception comes from there, before
      // tv_subtitle is checked.
      AmenFinishedCenterViewBinding binding_simpleView = AmenFinishedCenterViewBinding.bind(simpleView);

      id = IdRes.tv_subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View type is accepted as the card root.
      return new AmenCardViewBinding(rootView, amenButton, countdownView, fullView, icon,
          binding_simpleView, subtitle, title);
    }
    // Resolves the failing id to its package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
