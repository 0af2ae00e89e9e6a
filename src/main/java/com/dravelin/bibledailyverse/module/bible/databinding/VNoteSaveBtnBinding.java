/*
 * Holds the inflated v_note_save_btn layout, whose root is itself a TextView. Bind therefore does
 * no child lookups and only checks and casts the root.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bible.LayoutRes;

public final class VNoteSaveBtnBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public VNoteSaveBtnBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VNoteSaveBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VNoteSaveBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the returned binding's root is added to parent, which must then be
    // non-null.
    View root = inflater.inflate(LayoutRes.v_note_save_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VNoteSaveBtnBinding bind(@NonNull View rootView) {
    // This is the only failure check besides the cast, because the layout has no child views to
    // look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a TextView.
    return new VNoteSaveBtnBinding((TextView) rootView);
  }
}
