/*
 * Binds the footer_bible layout: a FrameLayout root with one TextView, found under
 * btn_plan_view_all and exposed as viewAllButton. With only one lookup, bind checks it directly
 * instead of using a labeled block, and throws a NullPointerException naming the id when it is
 * missing.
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

public final class FooterBibleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView viewAllButton;

  public FooterBibleBinding(@NonNull FrameLayout rootView, @NonNull TextView viewAllButton) {
    this.rootView = rootView;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBibleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the addView below does the
    // attaching and needs a non-null parent when asked to attach.
    View root = inflater.inflate(LayoutRes.footer_bible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBibleBinding bind(@NonNull View rootView) {
    int id = IdRes.btn_plan_view_all;
    TextView viewAllButton = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (viewAllButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new FooterBibleBinding((FrameLayout) rootView, viewAllButton);
  }
}
