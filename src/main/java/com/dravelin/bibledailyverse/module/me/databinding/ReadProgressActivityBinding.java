/*
 * Binds the read_progress_activity layout: a ConstraintLayout holding a title bar, a RecyclerView
 * and a NormalEmptyView. inflate creates the tree, attaches it when asked, and calls bind. bind
 * finds each child in order and wraps the title bar view in its own LayoutTitleBarBinding. The
 * first absent ID aborts binding with a NullPointerException that names it.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelin.bibledailyverse.framework.NormalEmptyView;
import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class ReadProgressActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NormalEmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * topBar is a nested binding, not a view: its views are reached through its own fields, and it
   * is bound from the ll_top_bar child.
   */
  @NonNull
  public final LayoutTitleBarBinding topBar;

  /**
   * The parameter order (topBar, recyclerView, emptyView) differs from the order the fields are
   * declared in; bind passes the arguments in this parameter order.
   */
  public ReadProgressActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBarBinding topBar, @NonNull RecyclerView recyclerView,
      @NonNull NormalEmptyView emptyView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadProgressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadProgressActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.read_progress_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadProgressActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.ll_top_bar;
      View llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as ll_top_bar is found, so any exception it throws surfaces
      // before recycler_view or vs_empty is checked.
      LayoutTitleBarBinding topBar = LayoutTitleBarBinding.bind(llTopBar);

      id = IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The empty view is found under vs_empty and must be a NormalEmptyView; otherwise the
      // assignment throws ClassCastException.
      id = IdRes.vs_empty;
      NormalEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new ReadProgressActivityBinding((ConstraintLayout) rootView, topBar, recyclerView,
          emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
