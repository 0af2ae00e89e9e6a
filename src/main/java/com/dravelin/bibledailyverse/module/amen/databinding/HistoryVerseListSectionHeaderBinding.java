/*
 * Wraps a section header layout and exposes its ConstraintLayout root after confirming that the
 * section_header_title view is present beneath it.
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

import app.amen.IdRes;
import app.amen.LayoutRes;

public final class HistoryVerseListSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HistoryVerseListSectionHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryVerseListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryVerseListSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params without adding the view;
    // addView runs only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(LayoutRes.history_verse_list_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryVerseListSectionHeaderBinding bind(@NonNull View rootView) {
    int id = IdRes.section_header_title;
    TextView sectionHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    // A missing title throws a NullPointerException whose message carries the full resource name
    // of section_header_title.
    if (sectionHeaderTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HistoryVerseListSectionHeaderBinding((ConstraintLayout) rootView);
  }
}
