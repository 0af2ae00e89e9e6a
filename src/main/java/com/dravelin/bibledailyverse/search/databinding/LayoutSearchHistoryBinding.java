/*
 * Binds layout_search_history: a LinearLayout root holding a delete icon, a history title row, a
 * topic container, a RecyclerView rv_history and a HorizontalScrollView sv_topic. bind checks all
 * five children in order and keeps four as fields. sv_topic must be present for binding to succeed
 * but is not stored. A missing child makes bind throw a NullPointerException that names it, and
 * both inflate overloads go through bind.
 */
package com.dravelin.bibledailyverse.search.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.IdRes;
import com.dravelin.bibledailyverse.R;

public final class LayoutSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final LinearLayout llHistoryTitle;

  @NonNull
  public final LinearLayout llTopicContainer;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * The constructor stores the four views without checks. Only bind confirms they exist under the
   * root, and it also confirms sv_topic, which has no field.
   */
  public LayoutSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull LinearLayout llHistoryTitle,
      @NonNull LinearLayout llTopicContainer, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llHistoryTitle = llHistoryTitle;
    this.llTopicContainer = llTopicContainer;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, and attaching is left to the branch below. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This first id comes from IdRes while the next four come from R.id. All are plain int ids
      // and go through the same findChildViewById check.
      id = IdRes.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_history_title;
      LinearLayout llHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryTitle == null) {
        break missingId;
      }

      id = R.id.ll_topic_container;
      LinearLayout llTopicContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopicContainer == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // sv_topic is checked last. If it is absent, bind throws even though all four stored views
      // were found.
      id = R.id.sv_topic;
      HorizontalScrollView svTopic = ViewBindings.findChildViewById(rootView, id);
      if (svTopic == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after every child check. A wrong root
      // type surfaces as ClassCastException rather than a missing-id message.
      return new LayoutSearchHistoryBinding((LinearLayout) rootView, ivDelete, llHistoryTitle,
          llTopicContainer, rvHistory);
    }
    // id is the id whose lookup broke out of the block, so exactly one missing view is named, the
    // first in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
