/*
 * Binds layout_topic_action, a LinearLayout root with three AppCompatImageViews (iv_favorite,
 * iv_img_save and iv_text_share), all kept as fields. Every id here comes from R.id. inflate
 * builds the view tree and delegates to bind. bind checks the three children in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.dravelin.bibledailyverse.search.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dravelin.bibledailyverse.R;

public final class LayoutTopicActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivImgSave;

  @NonNull
  public final AppCompatImageView ivTextShare;

  /**
   * The constructor assigns the views without verifying them. A binding built directly skips the
   * presence checks that bind performs.
   */
  public LayoutTopicActionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFavorite, @NonNull AppCompatImageView ivImgSave,
      @NonNull AppCompatImageView ivTextShare) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivImgSave = ivImgSave;
    this.ivTextShare = ivTextShare;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creating the view detached and adding it only when attachToParent is true keeps inflate and
    // addView as separate steps.
    View root = inflater.inflate(R.layout.layout_topic_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicActionBinding bind(@NonNull View rootView) {
    int id;
    // Checks run iv_favorite, iv_img_save, iv_text_share. If iv_img_save and iv_text_share are
    // both absent, only iv_img_save is reported, because the break happens at the first null.
    missingId: {
      id = R.id.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_img_save;
      AppCompatImageView ivImgSave = ViewBindings.findChildViewById(rootView, id);
      if (ivImgSave == null) {
        break missingId;
      }

      id = R.id.iv_text_share;
      AppCompatImageView ivTextShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTextShare == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new LayoutTopicActionBinding((LinearLayout) rootView, ivFavorite, ivImgSave,
          ivTextShare);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the name shown
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
