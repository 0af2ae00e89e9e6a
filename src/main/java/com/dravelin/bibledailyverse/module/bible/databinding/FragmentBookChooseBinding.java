/*
 * Binds the fragment_book_choose layout: a ConstraintLayout root with a search edit field, a
 * LinearLayout, a RecyclerView and two TextViews. inflate creates the view tree and passes it to
 * bind. bind resolves the five children in turn and stops at the first one not found, throwing
 * with that id's resource name. The fields have their own names, so each maps to an id spelled
 * differently.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class FragmentBookChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under et_search and cast to AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText searchEdit;

  /**
   * Found under ll_ot_nt.
   */
  @NonNull
  public final LinearLayout otNtLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ntTextView comes from tv_nt and otTextView from tv_ot; the constructor takes them in that
   * order, nt before ot.
   */
  @NonNull
  public final TextView ntTextView;

  @NonNull
  public final TextView otTextView;

  public FragmentBookChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchEdit, @NonNull LinearLayout otNtLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView ntTextView,
      @NonNull TextView otTextView) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.otNtLayout = otNtLayout;
    this.recyclerView = recyclerView;
    this.ntTextView = ntTextView;
    this.otTextView = otTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookChooseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_book_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookChooseBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Each id is assigned before its lookup, so when a lookup returns null the break leaves id
    // naming that view for the message. Ids are searched only beneath this root.
    missingId: {
      id = IdRes.et_search;
      AppCompatEditText etSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = IdRes.ll_ot_nt;
      LinearLayout llOtNt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOtNt == null) {
        break missingId;
      }

      id = IdRes.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = IdRes.tv_nt;
      TextView tvNt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNt == null) {
        break missingId;
      }

      id = IdRes.tv_ot;
      TextView tvOt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOt == null) {
        break missingId;
      }

      // Arguments follow the constructor order: edit field, LinearLayout, RecyclerView, then the
      // nt and ot text views.
      return new FragmentBookChooseBinding((ConstraintLayout) rootView, etSearch, llOtNt, rv, tvNt,
          tvOt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
