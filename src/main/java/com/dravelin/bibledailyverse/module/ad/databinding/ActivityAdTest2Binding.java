/*
 * Binds the activity_ad_test2 layout: a LinearLayout root holding two buttons, a ScrollView and a
 * FrameLayout. Both inflate overloads end in bind. bind resolves the children in the fixed order
 * btn_back, btn_go, sv, v_view and stops at the first absent one with a NullPointerException, so a
 * binding exists only when every lookup succeeds.
 */
package com.dravelin.bibledailyverse.module.ad.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import ad.LayoutIds;
import ad.ViewIds;

/**
 * Four child views are required and kept.
 */
public final class ActivityAdTest2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final FrameLayout vView;

  public ActivityAdTest2Binding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnGo, @NonNull ScrollView sv, @NonNull FrameLayout vView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGo = btnGo;
    this.sv = sv;
    this.vView = vView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdTest2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdTest2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view. The add is done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_ad_test2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdTest2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The return at the end of the block skips the throw; only a break reaches the code after the
    // block.
    missingId: {
      id = ViewIds.btn_back;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_go;
      Button btnGo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = ViewIds.sv;
      ScrollView sv = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = ViewIds.v_view;
      FrameLayout vView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (vView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAdTest2Binding((LinearLayout) rootView, btnBack, btnGo, sv, vView);
    }
    // For example, if btn_back is found and btn_go is missing, id holds ViewIds.btn_go here and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
