/*
 * Binds the image-share dialog layout: a card, two frame layouts, an included share bar and a
 * ViewStub for an edit area. The inflate overloads create the tree from dialog_img_share and call
 * bind, which checks five ids in order and throws with the first missing id's name. The included
 * share bar is bound through its own binding class, and the nested binding is stored in place of
 * the raw view.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.core.IdRes;
import app.core.LayoutRes;

public final class DialogImgShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LayoutImgShareBarBinding llShareBar;

  /**
   * Holds the ViewStub itself; calling inflate on it later replaces the stub in the hierarchy,
   * while this field keeps its reference to the stub.
   */
  @NonNull
  public final ViewStub vsEdit;

  public DialogImgShareBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull FrameLayout flBg, @NonNull FrameLayout flContainer,
      @NonNull LayoutImgShareBarBinding llShareBar, @NonNull ViewStub vsEdit) {
    this.rootView = rootView;
    this.card = card;
    this.flBg = flBg;
    this.flContainer = flContainer;
    this.llShareBar = llShareBar;
    this.vsEdit = vsEdit;
  }

  /**
   * Returns the LinearLayout root as a View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgShareBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.dialog_img_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = IdRes.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = IdRes.fl_bg;
      FrameLayout flBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = IdRes.fl_container;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The share bar is looked up as a plain View because only its binding is kept; it is bound
      // right after the null check.
      id = IdRes.ll_share_bar;
      View llShareBar = ViewBindings.findChildViewById(rootView, id);
      if (llShareBar == null) {
        break missingId;
      }
      LayoutImgShareBarBinding binding_llShareBar = LayoutImgShareBarBinding.bind(llShareBar);

      // bind must run before the stub is inflated, because an inflated ViewStub leaves the
      // hierarchy and this lookup would no longer return it.
      id = IdRes.vs_edit;
      ViewStub vsEdit = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (vsEdit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogImgShareBinding((LinearLayout) rootView, card, flBg, flContainer,
          binding_llShareBar, vsEdit);
    }
    // id still holds the value set just before the failed lookup, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
