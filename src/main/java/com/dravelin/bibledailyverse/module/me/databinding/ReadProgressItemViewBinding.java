/*
 * Wraps the read_progress_item_view layout, whose root must be a ConstraintLayout. inflate builds
 * the tree, attaches it when asked, and passes it to bind. bind verifies that four children exist
 * (an icon, a progress bar and two text views), and the binding it returns holds the root.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class ReadProgressItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ReadProgressItemViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadProgressItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadProgressItemViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent here only lends layout params; nothing is attached until addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.read_progress_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadProgressItemViewBinding bind(@NonNull View rootView) {
    // Lookups run iv_icon, progress_bar, progress_description_view, title_view. If, say, the
    // progress bar and the title are both absent, the exception names progress_bar, since the
    // break leaves id at the first failure.
    int id;
    missingId: {
      id = IdRes.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_description_view;
      TextView progressDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (progressDescriptionView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast comes after all four checks, so missing children are reported before a wrong
      // root type.
      return new ReadProgressItemViewBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
