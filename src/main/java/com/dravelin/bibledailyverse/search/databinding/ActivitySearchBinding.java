/*
 * Gives typed access to the search screen, a ConstraintLayout root. It nests two sub-bindings, one
 * for the search bar and one for the search history, beside a result RecyclerView and an
 * empty-state text. bind locates each piece in a fixed order, converts the two included layouts
 * into their own bindings, and passes all four into the constructor. A missing piece stops the
 * process with a NullPointerException that names it.
 */
package com.dravelin.bibledailyverse.search.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelin.bibledailyverse.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built by LayoutSearchBarBinding.bind over the view found under l_search_bar, not by a separate
   * inflation.
   */
  @NonNull
  public final LayoutSearchBarBinding searchBar;

  @NonNull
  public final LayoutSearchHistoryBinding searchHistory;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The parameter names differ from the field names: resultList fills resultRv and emptyText fills
   * tvEmpty. Argument order is what matters.
   */
  public ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSearchBarBinding searchBar, @NonNull LayoutSearchHistoryBinding searchHistory,
      @NonNull RecyclerView resultList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchHistory = searchHistory;
    this.resultRv = resultList;
    this.tvEmpty = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.l_search_bar;
      View Lsearchbar = ViewBindings.findChildViewById(rootView, id);
      if (Lsearchbar == null) {
        break missingId;
      }
      // The nested bind runs inside the labeled block right after its view is found. Anything it
      // throws propagates before the history, list and empty-text lookups are made.
      LayoutSearchBarBinding searchBar = LayoutSearchBarBinding.bind(Lsearchbar);

      id = R.id.l_search_history;
      View Lsearchhistory = ViewBindings.findChildViewById(rootView, id);
      if (Lsearchhistory == null) {
        break missingId;
      }
      // Same pattern as the search bar: the included history view is found by ID and then wrapped
      // by its own binding class.
      LayoutSearchHistoryBinding searchHistory = LayoutSearchHistoryBinding.bind(Lsearchhistory);

      id = R.id.result_rv;
      RecyclerView resultRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultRv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivitySearchBinding((ConstraintLayout) rootView, searchBar, searchHistory,
          resultRv, tvEmpty);
    }
    // Reached only by a break. id names whichever of the four IDs was the first to come back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
