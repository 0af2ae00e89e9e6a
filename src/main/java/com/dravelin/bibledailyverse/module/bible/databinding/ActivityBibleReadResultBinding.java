/*
 * Turns the reading-result layout into one object that holds direct references to its views: a
 * ConstraintLayout root, a next button, a back image, two progress bars with matching progress and
 * max labels for the "all" and "book" sets, a book title, a title and a background view. inflate
 * builds the view tree and passes it to bind. bind checks twelve ids in a fixed order and throws
 * on the first one it cannot find.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class ActivityBibleReadResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbAll;

  @NonNull
  public final ProgressBar pbBook;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvMaxAll;

  @NonNull
  public final TextView tvMaxBook;

  @NonNull
  public final TextView tvProgressAll;

  @NonNull
  public final TextView tvProgressBook;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  public ActivityBibleReadResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull AppCompatImageView ivBack, @NonNull ProgressBar pbAll,
      @NonNull ProgressBar pbBook, @NonNull TextView tvBookTitle, @NonNull TextView tvMaxAll,
      @NonNull TextView tvMaxBook, @NonNull TextView tvProgressAll,
      @NonNull TextView tvProgressBook, @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.pbAll = pbAll;
    this.pbBook = pbBook;
    this.tvBookTitle = tvBookTitle;
    this.tvMaxAll = tvMaxAll;
    this.tvMaxBook = tvMaxBook;
    this.tvProgressAll = tvProgressAll;
    this.tvProgressBook = tvProgressBook;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityBibleReadResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBibleReadResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root itself and not the parent, which bind needs;
    // the parent only supplies layout params. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(LayoutRes.activity_bible_read_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBibleReadResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.btn_next;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // iv_img is required: bind throws if it is absent, even though no field of the binding keeps
      // it.
      id = IdRes.iv_img;
      AppCompatImageView ivImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups, so a root that is not a
      // ConstraintLayout raises ClassCastException only once btn_next, iv_back and iv_img were all
      // found; a missing one of those gives the NullPointerException below instead.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = IdRes.pb_all;
      ProgressBar pbAll = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbAll == null) {
        break missingId;
      }

      id = IdRes.pb_book;
      ProgressBar pbBook = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbBook == null) {
        break missingId;
      }

      id = IdRes.tv_book_title;
      TextView tvBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = IdRes.tv_max_all;
      TextView tvMaxAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAll == null) {
        break missingId;
      }

      id = IdRes.tv_max_book;
      TextView tvMaxBook = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBook == null) {
        break missingId;
      }

      // The _all and _book ids each form a set of a progress bar, a progress text and a max text,
      // and every member of both sets must be present.
      id = IdRes.tv_progress_all;
      TextView tvProgressAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressAll == null) {
        break missingId;
      }

      id = IdRes.tv_progress_book;
      TextView tvProgressBook = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBook == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes.v_bg;
      // v_bg is kept as a plain View, so no cast can fail here and any view type with that id is
      // accepted.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new ActivityBibleReadResultBinding(rootView2, btnNext, ivBack, pbAll,
          pbBook, tvBookTitle, tvMaxAll, tvMaxBook, tvProgressAll, tvProgressBook, tvTitle, vBg);
    }
    // id still holds the last value assigned before the break; for example, if tv_title is missing
    // the message names the tv_title entry, and v_bg is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
