/*
 * Wraps a view built from mood_week_bar in a binding that exposes only its root and no children.
 * inflate adds the layout's content directly into the given parent and then binds that parent, so
 * the parent itself becomes the root.
 */
package com.dravelin.bibledailyverse.module.mood.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.mood.LayoutIds;

public final class MoodWeekBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public MoodWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodWeekBarBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so any non-null view binds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MoodWeekBarBinding(rootView);
  }

  @NonNull
  public static MoodWeekBarBinding inflate(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why parent is checked for
    // null first.
    layoutInflater.inflate(LayoutIds.mood_week_bar, parent);
    return bind(parent);
  }
}
