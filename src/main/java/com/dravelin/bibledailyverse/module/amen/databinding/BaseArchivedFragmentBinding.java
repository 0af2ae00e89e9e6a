/*
 * Binds the base_archived_fragment layout: a ConstraintLayout root holding a RecyclerView and a
 * NormalEmptyView. Both inflate overloads pass the inflated root to bind. bind finds recycler_view
 * and then vs_empty, throwing on the first one missing. As a result, every binding it returns has
 * both children non-null.
 */
package com.dravelin.bibledailyverse.module.amen.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelin.bibledailyverse.framework.NormalEmptyView;

import app.amen.IdRes;
import app.amen.LayoutRes;

public final class BaseArchivedFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Is looked up under vs_empty and typed as NormalEmptyView; a different view class under that ID
   * fails the cast in bind.
   */
  @NonNull
  public final NormalEmptyView vsEmpty;

  public BaseArchivedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull NormalEmptyView vsEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.vsEmpty = vsEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseArchivedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseArchivedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below through addView when requested,
    // which needs parent to be non-null.
    View root = inflater.inflate(LayoutRes.base_archived_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseArchivedFragmentBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing one is reported.
    int id;
    // recycler_view is checked before vs_empty, so when both are absent the message names
    // recycler_view.
    missingId: {
      id = IdRes.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.vs_empty;
      NormalEmptyView vsEmpty = (NormalEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (vsEmpty == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout and runs only after both children are
      // found.
      return new BaseArchivedFragmentBinding((ConstraintLayout) rootView, recyclerView, vsEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
