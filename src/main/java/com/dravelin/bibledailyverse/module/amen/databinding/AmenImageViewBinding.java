/*
 * Holds typed references to the child views of the amen_image_view layout, so callers do not
 * repeat lookups. inflate expands the layout directly into a caller-supplied parent, and bind then
 * searches that parent for six required IDs. The binding is built only when all six are found;
 * otherwise bind throws, naming the first ID that is absent. The parent itself becomes rootView,
 * so getRoot returns the container the caller passed in, not a separate layout root.
 */
package com.dravelin.bibledailyverse.module.amen.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.amen.IdRes;
import app.amen.LayoutRes;

public final class AmenImageViewBinding implements ViewBinding {
  /**
   * Is the view that bind was called on; after inflate this is the caller's parent, not a freshly
   * created view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView reference;

  public AmenImageViewBinding(@NonNull View rootView, @NonNull ImageView background,
      @NonNull TextView content, @NonNull AppCompatImageView ivCopy,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayout llContainer,
      @NonNull TextView reference) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.ivCopy = ivCopy;
    this.ivShare = ivShare;
    this.llContainer = llContainer;
    this.reference = reference;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AmenImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated straight into parent and then parent is bound, so without a parent
    // there is no root to search; this fails fast with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new children to a non-null parent itself, so no
    // addView follows.
    inflater.inflate(LayoutRes.amen_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AmenImageViewBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing one is reported.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id still names the view
    // that was not found. For example, if both content and reference are absent, the message names
    // content, because it is checked earlier.
    missingId: {
      id = IdRes.background;
      // findChildViewById returns null when no descendant has the ID. A view that has the ID but
      // another type fails at this cast with ClassCastException and never reaches the missing-view
      // message.
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = IdRes.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = IdRes.iv_copy;
      AppCompatImageView ivCopy = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = IdRes.iv_share;
      AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = IdRes.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = IdRes.reference;
      TextView reference = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reference == null) {
        break missingId;
      }

      return new AmenImageViewBinding(rootView, background, content, ivCopy, ivShare, llContainer,
          reference);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
