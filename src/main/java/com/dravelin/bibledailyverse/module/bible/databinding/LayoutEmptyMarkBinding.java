/*
 * Holds the inflated layout_empty_mark: a LinearLayout root with a button-style TextView, an icon
 * and a content text. Inflate creates the tree and calls bind. Bind checks the three children in
 * order and either constructs the binding or throws, naming the first absent id.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class LayoutEmptyMarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btn is typed as a TextView, so its bound reference only offers TextView methods, whatever it
   * looks like on screen.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  public LayoutEmptyMarkBinding(@NonNull LinearLayout rootView, @NonNull TextView btn,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always gets false for attaching. When attachToParent is true the root is
    // added afterward, so parent must not be null in that case.
    View root = inflater.inflate(LayoutRes.layout_empty_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMarkBinding bind(@NonNull View rootView) {
    int id;
    // The order is btn, iv_icon, tv_content. id holds the current lookup so the failure message
    // names that view, for example iv_icon when the icon is absent but btn is present.
    missingId: {
      id = IdRes.btn;
      // If the element with this id is not a TextView, the cast throws ClassCastException instead
      // of the missing-view error.
      TextView btn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = IdRes.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast to LinearLayout must match the layout's top element.
      return new LayoutEmptyMarkBinding((LinearLayout) rootView, btn, ivIcon, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
