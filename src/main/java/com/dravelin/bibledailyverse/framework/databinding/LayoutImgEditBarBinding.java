/*
 * Binds the image-edit bar: a linear root holding a share TextView, a MagicIndicator under mgi and
 * a ViewPager2 under vp. bind resolves them in that order and throws on the first absent one, so a
 * returned binding always has all three set.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.core.IdRes;
import app.core.LayoutRes;

public final class LayoutImgEditBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final MagicIndicator mgi;

  @NonNull
  public final ViewPager2 vp;

  public LayoutImgEditBarBinding(@NonNull LinearLayout rootView, @NonNull TextView btnShare,
      @NonNull MagicIndicator mgi, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.mgi = mgi;
    this.vp = vp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgEditBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgEditBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed so the layout params fit it, but attachToRoot is false so the return value
    // is the new root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutRes.layout_img_edit_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgEditBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.btn_share;
      TextView btnShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = IdRes.mgi;
      // If the layout declares a different class under mgi or vp, the cast throws
      // ClassCastException instead of the missing-view error.
      MagicIndicator mgi = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (mgi == null) {
        break missingId;
      }

      id = IdRes.vp;
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutImgEditBarBinding((LinearLayout) rootView, btnShare, mgi, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
