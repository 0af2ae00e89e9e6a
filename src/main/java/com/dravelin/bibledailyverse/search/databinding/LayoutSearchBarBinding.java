/*
 * Binds layout_search_bar: a ConstraintLayout root holding an AppCompatEditText, et_search, and
 * three AppCompatImageViews, iv_back, iv_delete and iv_search. The root is exposed twice, as
 * rootView and as clSearchBar, while the four children are looked up in order. bind throws a
 * NullPointerException naming the first missing id. Both inflate overloads end in bind, so an
 * inflated binding is checked the same way as one bound to an existing view.
 */
package com.dravelin.bibledailyverse.search.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bible.IdRes;
import com.dravelin.bibledailyverse.R;

public final class LayoutSearchBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * The layout parameter becomes clSearchBar. bind passes the same root object for both rootView
   * and layout, so the two fields are one view.
   */
  public LayoutSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatEditText etSearch,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivSearch) {
    this.rootView = rootView;
    this.clSearchBar = layout;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params here. The branch below adds the root
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast sits inside the block before any lookup. A root of the wrong type therefore
      // throws ClassCastException before any id is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // These ids are taken from the imported IdRes class rather than R.id. Each lookup succeeds
      // only if that int matches an id present under the root.
      id = IdRes.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = IdRes.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. The first two arguments are the
      // same root object.
      return new LayoutSearchBarBinding((ConstraintLayout) rootView, layout, etSearch, ivBack,
          ivDelete, ivSearch);
    }
    // For example, if iv_delete is absent while et_search and iv_back were found, id holds
    // iv_delete's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
