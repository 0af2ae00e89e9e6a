/*
 * Binds the activity_ad_test layout, a LinearLayout root with nine Button children and one
 * NativeAdContainer, and exposes each as a public final field. Both inflate overloads end in bind.
 * bind looks each child up in turn and throws at the first absent one, so a returned binding has
 * every field set. The last two lookups take their ids from a different constant class than the
 * first eight.
 */
package com.dravelin.bibledailyverse.module.ad.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dravelin.bibledailyverse.module.ad.NativeAdContainer;

import com.dravelin.bibledailyverse.R;

import ad.LayoutIds;
import ad.ViewIds;

/**
 * Ten child views are required; the binding holds them with the LinearLayout root.
 */
public final class ActivityAdTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnInit;

  @NonNull
  public final Button btnInterLoad;

  @NonNull
  public final Button btnInterShow;

  @NonNull
  public final Button btnNativeLoad;

  @NonNull
  public final Button btnNativeRemove;

  @NonNull
  public final Button btnNativeShow;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final NativeAdContainer flContainer;

  @NonNull
  public final Button btnDestroyNative;

  @NonNull
  public final Button btnOpenTest3;

  /**
   * Argument order must match the constructor call in bind: btnInit through btnNext, then
   * flContainer, then btnDestroyNative and btnOpenTest3. The seven buttons before flContainer
   * share one type, so swapping two of them still compiles.
   */
  public ActivityAdTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnInit, @NonNull Button btnInterLoad, @NonNull Button btnInterShow, @NonNull Button btnNativeLoad, @NonNull Button btnNativeRemove, @NonNull Button btnNativeShow, @NonNull Button btnNext, @NonNull NativeAdContainer flContainer, @NonNull Button btnDestroyNative, @NonNull Button btnOpenTest3) {
    this.rootView = rootView;
    this.btnInit = btnInit;
    this.btnInterLoad = btnInterLoad;
    this.btnInterShow = btnInterShow;
    this.btnNativeLoad = btnNativeLoad;
    this.btnNativeRemove = btnNativeRemove;
    this.btnNativeShow = btnNativeShow;
    this.btnNext = btnNext;
    this.flContainer = flContainer;
    this.btnDestroyNative = btnDestroyNative;
    this.btnOpenTest3 = btnOpenTest3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root, because parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. The add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_ad_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdTestBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Order is btn_init, btn_inter_load, btn_inter_show, btn_native_load, btn_native_remove,
    // btn_native_show, btn_next, fl_container, btn_destroy_native, btn_open_test3; with btn_next
    // and fl_container both missing, the message names btn_next.
    missingId: {
      id = ViewIds.btn_init;
      // findChildViewById searches the root's descendants but not the root itself, so a root
      // carrying one of these ids does not satisfy the lookup.
      Button btnInit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnInit == null) {
        break missingId;
      }

      id = ViewIds.btn_inter_load;
      Button btnInterLoad = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnInterLoad == null) {
        break missingId;
      }

      id = ViewIds.btn_inter_show;
      Button btnInterShow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnInterShow == null) {
        break missingId;
      }

      id = ViewIds.btn_native_load;
      Button btnNativeLoad = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNativeLoad == null) {
        break missingId;
      }

      id = ViewIds.btn_native_remove;
      Button btnNativeRemove = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNativeRemove == null) {
        break missingId;
      }

      id = ViewIds.btn_native_show;
      Button btnNativeShow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNativeShow == null) {
        break missingId;
      }

      id = ViewIds.btn_next;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.fl_container;
      // Throws ClassCastException if the view under fl_container is not a NativeAdContainer.
      NativeAdContainer flContainer = (NativeAdContainer) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Unlike the earlier ones, these two ids do not come from ViewIds, but each is still
      // resolved under the same root.
      id = R.id.btn_destroy_native;
      Button btnDestroyNative = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDestroyNative == null) {
        break missingId;
      }

      id = R.id.btn_open_test3;
      Button btnOpenTest3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOpenTest3 == null) {
        break missingId;
      }

      // The return leaves bind directly, so the throw after the block runs only after a break.
      return new ActivityAdTestBinding((LinearLayout) rootView, btnInit, btnInterLoad, btnInterShow, btnNativeLoad, btnNativeRemove, btnNativeShow, btnNext, flContainer, btnDestroyNative, btnOpenTest3);
    }
    // getResourceName gives a package:type/entry name for the id that the failed step left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
