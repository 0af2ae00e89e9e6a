/*
 * Binds the arrange fragment layout, whose three included items are each wrapped by
 * ItemShareArrangeBinding. The inflate overloads create the tree from fragment_img_edit_arrange
 * and call bind. bind finds v_img_1, v_img_2 and v_img_3 in that order, binds each item as soon as
 * it is found, and throws with the first missing id's name.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.core.IdRes;
import app.core.LayoutRes;

public final class FragmentImgEditArrangeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * vImg1, vImg2 and vImg3 correspond to the ids v_img_1, v_img_2 and v_img_3, and the constructor
   * takes them in that order.
   */
  @NonNull
  public final ItemShareArrangeBinding vImg1;

  @NonNull
  public final ItemShareArrangeBinding vImg2;

  @NonNull
  public final ItemShareArrangeBinding vImg3;

  public FragmentImgEditArrangeBinding(@NonNull FrameLayout rootView,
      @NonNull ItemShareArrangeBinding vImg1, @NonNull ItemShareArrangeBinding vImg2,
      @NonNull ItemShareArrangeBinding vImg3) {
    this.rootView = rootView;
    this.vImg1 = vImg1;
    this.vImg2 = vImg2;
    this.vImg3 = vImg3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgEditArrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgEditArrangeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; callers passing attachToParent true
    // must supply a parent.
    View root = inflater.inflate(LayoutRes.fragment_img_edit_arrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgEditArrangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each nested bind runs before the next lookup, so anything that nested bind throws for
    // v_img_1 surfaces before v_img_2 is even checked.
    missingId: {
      id = IdRes.v_img_1;
      View vImg1 = ViewBindings.findChildViewById(rootView, id);
      if (vImg1 == null) {
        break missingId;
      }
      // Only the nested binding is kept; the raw included view is reachable through it.
      ItemShareArrangeBinding binding_vImg1 = ItemShareArrangeBinding.bind(vImg1);

      id = IdRes.v_img_2;
      View vImg2 = ViewBindings.findChildViewById(rootView, id);
      if (vImg2 == null) {
        break missingId;
      }
      ItemShareArrangeBinding binding_vImg2 = ItemShareArrangeBinding.bind(vImg2);

      id = IdRes.v_img_3;
      View vImg3 = ViewBindings.findChildViewById(rootView, id);
      if (vImg3 == null) {
        break missingId;
      }
      ItemShareArrangeBinding binding_vImg3 = ItemShareArrangeBinding.bind(vImg3);

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new FragmentImgEditArrangeBinding((FrameLayout) rootView, binding_vImg1, binding_vImg2,
          binding_vImg3);
    }
    // id holds the last value assigned before the break, so the message names the include that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
