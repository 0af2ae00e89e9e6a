/*
 * Gives a ViewBinding for the v_toast layout with a LinearLayout root. inflate builds the view
 * tree and passes it to bind. bind requires a TextView with id ViewIds.tv somewhere below the root
 * before it returns a binding.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ad.ViewIds;
import app.core.LayoutRes;

public final class VToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public VToastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VToastBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent, if given, only supplies layout params. Adding the view to it is done by the next
    // lines, which need a non-null parent.
    View root = inflater.inflate(LayoutRes.v_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VToastBinding bind(@NonNull View rootView) {
    int id = ViewIds.tv;
    TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tv == null) {
      String missingId =
          rootView.getResources().getResourceName(id);
      // The message is "Missing required view with ID: " followed by the package:type/entry name
      // that getResourceName gives for ViewIds.tv.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new VToastBinding((LinearLayout) rootView);
  }
}
