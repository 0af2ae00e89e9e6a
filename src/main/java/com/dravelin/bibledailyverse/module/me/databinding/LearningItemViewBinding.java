/*
 * Binds the learning_item_view layout onto an existing parent and exposes its icon and title.
 * inflate adds the layout's views straight into parent and then binds parent itself, so the
 * binding's root is the caller's ViewGroup rather than a newly inflated view.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class LearningItemViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public LearningItemViewBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the annotation, null is checked at run time and reported as NullPointerException
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and binding parent then finds iv_icon
    // and tv_title among its children.
    inflater.inflate(R.layout.learning_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LearningItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icon first, then title; the first missing one ends the block and is the one
      // reported.
      id = IdRes.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LearningItemViewBinding(rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
