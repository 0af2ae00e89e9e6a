/*
 * Holds the inflated layout_empty_rv: a FrameLayout root containing a RecyclerView with id rv and
 * a ViewStub with id vs_empty. Inflate builds the tree and passes it to bind. Bind finds both
 * views and returns a binding, or throws with the name of the first one missing.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class LayoutEmptyRvBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * ViewStub.inflate replaces the stub in its parent with the inflated layout. After that, this
   * reference points to a view that is no longer in the hierarchy.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * This parameter order (recyclerView, then emptyStub) differs from the field declaration order.
   * Bind follows the parameter order, so callers using the constructor directly must do the same.
   */
  public LayoutEmptyRvBinding(@NonNull FrameLayout rootView,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull ViewStub emptyStub) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added separately. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(LayoutRes.layout_empty_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView's id is rv, not recycler_view. The lookup uses the id as written in the
      // layout.
      id = IdRes.rv;
      androidx.recyclerview.widget.RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.vs_empty;
      // A ViewStub that was already inflated and replaced before bind runs would not be found
      // here, and binding would then throw.
      ViewStub emptyStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws.
      return new LayoutEmptyRvBinding((FrameLayout) rootView, recyclerView, emptyStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
