/*
 * Wraps the layout_home_topic layout, whose root is itself a LinearLayout, as a ViewBinding with
 * no child lookups. bind casts the root once and stores it twice, as rootView and as layout, so
 * both fields refer to the same view.
 */
package com.dravelin.bibledailyverse.search.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelin.bibledailyverse.R;

public final class LayoutHomeTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  public LayoutHomeTopicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopicBinding bind(@NonNull View rootView) {
    // With no child ids to report, a null root is the only failure checked. It is rejected with
    // the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here. There is no resource-name
    // message as in lookups by id.
    LinearLayout layout = (LinearLayout) rootView;

    return new LayoutHomeTopicBinding((LinearLayout) rootView, layout);
  }
}
