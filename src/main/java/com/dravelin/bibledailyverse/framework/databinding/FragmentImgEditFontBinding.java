/*
 * Holds references to the four text views of the font-choice layout, whose root is a horizontal
 * scroll view. Both inflate overloads end in bind. bind either returns a binding with every field
 * set or throws, so a caller never gets a partly filled binding.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.core.IdRes;
import app.core.LayoutRes;

public final class FragmentImgEditFontBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final TextView vFont1;

  @NonNull
  public final TextView vFont2;

  @NonNull
  public final TextView vFont3;

  @NonNull
  public final TextView vFont4;

  public FragmentImgEditFontBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView vFont1, @NonNull TextView vFont2, @NonNull TextView vFont3,
      @NonNull TextView vFont4) {
    this.rootView = rootView;
    this.vFont1 = vFont1;
    this.vFont2 = vFont2;
    this.vFont3 = vFont3;
    this.vFont4 = vFont4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgEditFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgEditFontBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, which bind needs, while
    // parent still supplies layout params. Attaching is then done by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(LayoutRes.fragment_img_edit_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgEditFontBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just tried, so the
    // exception names the first missing view. For example, with v_font_1 and v_font_2 present and
    // v_font_3 absent, the message names v_font_3 and v_font_4 is never searched.
    missingId: {
      id = IdRes.v_font_1;
      TextView vFont1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vFont1 == null) {
        break missingId;
      }

      id = IdRes.v_font_2;
      TextView vFont2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vFont2 == null) {
        break missingId;
      }

      id = IdRes.v_font_3;
      TextView vFont3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vFont3 == null) {
        break missingId;
      }

      id = IdRes.v_font_4;
      TextView vFont4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vFont4 == null) {
        break missingId;
      }

      // A root that is not a HorizontalScrollView makes this cast throw ClassCastException.
      return new FragmentImgEditFontBinding((HorizontalScrollView) rootView, vFont1, vFont2, vFont3,
          vFont4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
