/*
 * Binds a card layout that is inflated directly into a caller-supplied parent, so that parent
 * becomes the binding's root. inflate attaches the layout to the parent and then calls bind on the
 * parent. bind looks up each required child in a fixed order and wraps the simple view in its own
 * nested binding. It then either returns a binding holding all of them or throws, naming the first
 * missing id.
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

import com.dravelin.bibledailyverse.framework.widgets.FlashView;

import app.amen.IdRes;
import app.amen.LayoutRes;

public final class GospelPsalmCardViewBinding implements ViewBinding {
  /**
   * This is the view bind was called on; after inflate it is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView amenButton;

  @NonNull
  public final FlashView flash;

  @NonNull
  public final ConstraintLayout fullView;

  /**
   * Nested binding built over the view found under simple_view, rather than the raw view itself.
   */
  @NonNull
  public final AmenFinishedViewBinding simpleView;

  @NonNull
  public final TextView title;

  public GospelPsalmCardViewBinding(@NonNull View rootView, @NonNull TextView amenButton,
      @NonNull FlashView flash, @NonNull ConstraintLayout fullView,
      @NonNull AmenFinishedViewBinding simpleView, @NonNull TextView title) {
    this.rootView = rootView;
    this.amenButton = amenButton;
    this.flash = flash;
    this.fullView = fullView;
    this.simpleView = simpleView;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GospelPsalmCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because this inflate attaches the layout to it and the result is bound
    // from it; a null parent fails here with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutRes.gospel_psalm_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GospelPsalmCardViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = IdRes.amen_button;
      TextView amenButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amenButton == null) {
        break missingId;
      }

      id = IdRes.flash;
      FlashView flash = (FlashView) ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = IdRes.full_view;
      ConstraintLayout fullView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullView == null) {
        break missingId;
      }

      id = IdRes.simple_view;
      View simpleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleView == null) {
        break missingId;
      }
      // This is built before tv_title is looked up, so a failure inside the nested bind surfaces
      // ahead of a missing title.
      AmenFinishedViewBinding binding_simpleView = AmenFinishedViewBinding.bind(simpleView);

      id = IdRes.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GospelPsalmCardViewBinding(rootView, amenButton, flash, fullView,
          binding_simpleView, title);
    }
    // Only a break reaches this point, and id then holds the first missing view's id; for example,
    // if flash is absent the message ends with flash's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
