/*
 * Binds the header_book_search_bar layout and exposes only its FrameLayout root. bind requires an
 * AppCompatEditText under et_search and otherwise throws naming that id. The found view is not
 * stored, so code that needs it has to look it up from the root.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class HeaderBookSearchBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public HeaderBookSearchBarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBookSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBookSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root; the addView
    // below attaches it when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(LayoutRes.header_book_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBookSearchBarBinding bind(@NonNull View rootView) {
    int id = IdRes.et_search;
    AppCompatEditText etSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
    if (etSearch == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HeaderBookSearchBarBinding((FrameLayout) rootView);
  }
}
