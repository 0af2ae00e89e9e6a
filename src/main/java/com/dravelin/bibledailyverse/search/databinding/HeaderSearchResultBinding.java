/*
 * Gives typed access to the search-result header, a LinearLayout root holding one required count
 * text. bind looks that text up once. It throws immediately if the text is absent, and otherwise
 * returns a binding exposing it as countText.
 */
package com.dravelin.bibledailyverse.search.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravelin.bibledailyverse.R;

public final class HeaderSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under tv_count; bind guarantees it is non-null for every binding it returns.
   */
  @NonNull
  public final TextView countText;

  public HeaderSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchResultBinding bind(@NonNull View rootView) {
    // With only one lookup, no labeled block is used; the error is raised directly in the null
    // branch.
    int id = R.id.tv_count;
    TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (countText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs after the lookup, so a missing count text is reported before a wrong root
    // type would be.
    return new HeaderSearchResultBinding((LinearLayout) rootView, countText);
  }
}
