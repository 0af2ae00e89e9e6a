/*
 * Binds item_quiz_collect and exposes the ConstraintLayout root and the flCover FrameLayout. bind
 * checks five children in order: btn_collect, fl_cover, iv_cover, tv_content and tv_title. It
 * throws at the first missing one, naming its resource, and builds the object only when all five
 * are present.
 */
package com.dravelin.bibledailyverse.module.quiz.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.core.IdRes;
import com.dravelin.bibledailyverse.R;

public final class ItemQuizCollectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flCover;

  /**
   * Takes flCover before root, the reverse of the field order; bind calls it in this same order.
   */
  public ItemQuizCollectBinding(@NonNull FrameLayout flCover, @NonNull ConstraintLayout root) {
    this.root = root;
    this.flCover = flCover;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemQuizCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since true leads to parent.addView.
   */
  @NonNull
  public static ItemQuizCollectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizCollectBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so a failed one can be named below.
    int id;
    missingId: {
      id = R.id.btn_collect;
      LinearLayout btnCollect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      // Must be a FrameLayout; it is the one child besides the root that the result keeps.
      id = IdRes.fl_cover;
      FrameLayout flCover = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = IdRes.iv_cover;
      AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the cover first to match the constructor, with the root cast to ConstraintLayout.
      return new ItemQuizCollectBinding(flCover, (ConstraintLayout) rootView);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
