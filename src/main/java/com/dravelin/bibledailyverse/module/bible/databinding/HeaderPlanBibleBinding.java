/*
 * Binds the header_plan_bible layout, whose root is itself a TextView. bind does no child lookup;
 * it casts the given view and stores that same object in both rootView and textView.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.bible.LayoutRes;

public final class HeaderPlanBibleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public HeaderPlanBibleBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPlanBibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPlanBibleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.header_plan_bible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a null rootView despite the annotation; a root that is not a
   * TextView fails at the cast instead.
   */
  @NonNull
  public static HeaderPlanBibleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView and rootView refer to the same instance, so changes made through either field
    // affect one view.
    TextView textView = (TextView) rootView;

    return new HeaderPlanBibleBinding((TextView) rootView, textView);
  }
}
