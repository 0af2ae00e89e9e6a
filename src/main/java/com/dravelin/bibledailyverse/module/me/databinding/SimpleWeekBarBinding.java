/*
 * Wraps the simple week bar layout for view binding and keeps only a root view, with no child
 * views. `inflate` adds the layout's views straight into the given parent and then binds that
 * parent. As a result, the binding's root is the caller's own container rather than a new view.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravelin.bibledailyverse.R;

public final class SimpleWeekBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SimpleWeekBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static SimpleWeekBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleWeekBarBinding((View) rootView);
  }

  @NonNull
  public static SimpleWeekBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.simple_week_bar, parent);
    return SimpleWeekBarBinding.bind(parent);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
