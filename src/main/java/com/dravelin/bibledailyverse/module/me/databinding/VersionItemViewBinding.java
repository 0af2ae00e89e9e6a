/*
 * Binds the version item layout, whose root must be a `ConstraintLayout`. `bind` checks, in order,
 * that an icon image, a subtitle text and a title text exist under the root, and keeps only the
 * root as a field. `inflate` creates the layout either detached or added to a parent.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class VersionItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public VersionItemViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static VersionItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves `id` at the first child not found, and that id's resource name then goes into
    // the exception.
    missingId: {
      id = IdRes.iv_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.tv_subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new VersionItemViewBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VersionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets `parent` supply layout params without attaching the view. The view is
    // added by hand only when `attachToParent` is true, which then needs a non-null `parent`.
    View root = inflater.inflate(R.layout.version_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
