/*
 * Builds a ViewBinding for the activity_ad_test3 layout and exposes its RecyclerView. inflate
 * creates the tree and defers to bind. bind does one lookup and throws a NullPointerException
 * naming the id if it fails.
 */
package com.dravelin.bibledailyverse.module.ad.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ad.LayoutIds;
import ad.ViewIds;

/**
 * rv must exist under the root; the binding keeps it with the LinearLayout root.
 */
public final class ActivityAdTest3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  public ActivityAdTest3Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdTest3Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any parent; the caller adds it, for example through
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdTest3Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The add follows, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.activity_ad_test3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdTest3Binding bind(@NonNull View rootView) {
    int id = ViewIds.rv;
    // Searches the root's descendants but not the root itself. A cast to RecyclerView fails with
    // ClassCastException if the view under this id has another type.
    RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (rv == null) {
      String missingId =
          rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityAdTest3Binding((LinearLayout) rootView, rv);
  }
}
