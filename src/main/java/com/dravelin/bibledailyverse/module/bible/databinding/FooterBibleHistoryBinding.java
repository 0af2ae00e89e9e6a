/*
 * Binds the footer_bible_history layout: a FrameLayout root and a TextView found under tv_title,
 * exposed as titleView. inflate creates the layout and hands it to bind. bind does the single
 * lookup and throws a NullPointerException carrying the full resource name if the view is absent.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class FooterBibleHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Exposed as titleView, although its layout id is tv_title.
   */
  @NonNull
  public final TextView titleView;

  public FooterBibleHistoryBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBibleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBibleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.footer_bible_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBibleHistoryBinding bind(@NonNull View rootView) {
    // When the view is missing, this id is turned back into a name through getResourceName, so the
    // message shows the package-qualified entry name rather than a number.
    int id = IdRes.tv_title;
    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FooterBibleHistoryBinding((FrameLayout) rootView, titleView);
  }
}
