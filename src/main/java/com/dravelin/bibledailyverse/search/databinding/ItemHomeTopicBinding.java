package com.dravelin.bibledailyverse.search.databinding;

import a5.a_2;
import a5.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import searchres.SearchLayoutIds;
import searchres.SearchViewIds;

/**
 * Binds item_home_topic, exposing iv_icon as icon and tv_title as titleText.
 */
public final class ItemHomeTopicBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView titleText;

  public ItemHomeTopicBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only supplies layout params; it is added below
    // when requested.
    View root = inflater.inflate(SearchLayoutIds.item_home_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopicBinding bind(@NonNull View rootView) {
    // Each view has its own check and throw, but the message has the same form as in the other
    // bindings.
    int id = SearchViewIds.iv_icon;
    AppCompatImageView icon = (AppCompatImageView) b_2.k(id, rootView);
    if (icon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = SearchViewIds.tv_title;
    TextView titleText = (TextView) b_2.k(id, rootView);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after both children are found, so a missing ID is reported before a
    // wrong root type.
    return new ItemHomeTopicBinding((LinearLayout) rootView, icon, titleText);
  }
}
