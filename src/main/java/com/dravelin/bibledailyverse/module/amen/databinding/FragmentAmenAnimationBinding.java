/*
 * Binds the fragment_amen_animation layout, whose ConstraintLayout root is exposed twice, as
 * rootView and as container. bind casts the root first, then requires lottie, tv_hint, tv_title
 * and tv_title_2 in that order, throwing on the first absent ID. Both inflate overloads inflate
 * detached, optionally add the root to a parent, and then call bind.
 */
package com.dravelin.bibledailyverse.module.amen.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.amen.IdRes;
import app.amen.LayoutRes;

public final class FragmentAmenAnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child, so a change made through
   * either is seen through both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Comes from tv_title_2, while title comes from tv_title; the field names do not follow the IDs.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The argument order (container, lottieView, hint, title, subtitle) differs from the field
   * order. title and subtitle are both TextView, so swapping them in the bind call would compile
   * and silently exchange the two.
   */
  public FragmentAmenAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LottieAnimationView lottieView,
      @NonNull TextView hint, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.hint = hint;
    this.lottieView = lottieView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmenAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmenAnimationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only gives layout params here; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.fragment_amen_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmenAnimationBinding bind(@NonNull View rootView) {
    // The root layout doubles as the container view.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // The root cast above runs before any lookup. So a root that is not a ConstraintLayout fails
    // with ClassCastException before any missing child can be reported.
    int id;
    missingId: {
      // The field is named lottieView, but the ID is lottie.
      id = IdRes.lottie;
      LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = IdRes.tv_hint;
      TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdRes.tv_title_2;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside container, so both arguments are the identical
      // object.
      return new FragmentAmenAnimationBinding((ConstraintLayout) rootView, container, lottieView,
          hint, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
