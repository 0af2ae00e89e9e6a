/*
 * Binds the image-choice layout: a frame root with four ShapeableImageView children, each exposed
 * as a final field. inflate creates the view tree and passes it to bind. bind can also be called
 * on a tree built elsewhere, and it checks all four children before it constructs anything.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.core.IdRes;
import app.core.LayoutRes;

public final class FragmentImgEditImgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView vImg1;

  @NonNull
  public final ShapeableImageView vImg2;

  @NonNull
  public final ShapeableImageView vImg3;

  @NonNull
  public final ShapeableImageView vImg4;

  public FragmentImgEditImgBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView vImg1, @NonNull ShapeableImageView vImg2,
      @NonNull ShapeableImageView vImg3, @NonNull ShapeableImageView vImg4) {
    this.rootView = rootView;
    this.vImg1 = vImg1;
    this.vImg2 = vImg2;
    this.vImg3 = vImg3;
    this.vImg4 = vImg4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgEditImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the layout
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgEditImgBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_img_edit_img, parent, false);
    if (attachToParent) {
      // Adding the view after inflation, instead of letting the inflater attach it, keeps the
      // inflated root as the value handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgEditImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.v_img_1;
      // A view found under this ID that is not a ShapeableImageView makes the cast throw
      // ClassCastException instead of the missing-view error.
      ShapeableImageView vImg1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (vImg1 == null) {
        break missingId;
      }

      id = IdRes.v_img_2;
      ShapeableImageView vImg2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (vImg2 == null) {
        break missingId;
      }

      id = IdRes.v_img_3;
      ShapeableImageView vImg3 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (vImg3 == null) {
        break missingId;
      }

      id = IdRes.v_img_4;
      ShapeableImageView vImg4 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (vImg4 == null) {
        break missingId;
      }

      return new FragmentImgEditImgBinding((FrameLayout) rootView, vImg1, vImg2, vImg3, vImg4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResources rather than the raw integer.
    // The exception type is NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
