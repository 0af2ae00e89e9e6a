/*
 * Binds the study progress layout to typed fields: an icon, a progress bar and three text views.
 * `bind` looks up each child by id under a given root and builds the binding only when all five
 * are found. Otherwise it throws with the resource name of the first missing id. `inflate` adds
 * the layout's views into the caller's parent and binds that parent, so `rootView` is the parent
 * itself.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class StudyProgressViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressDescription;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public StudyProgressViewBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
                                  @NonNull ProgressBar progressBar, @NonNull TextView progressDescription,
                                  @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.progressBar = progressBar;
    this.progressDescription = progressDescription;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static StudyProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in `id` before searching, so a break out of this block leaves `id`
    // pointing at the first view not found. For example, if the icon and progress bar exist but
    // the description does not, `id` is `R.id.progress_description_view`.
    missingId: {
      id = IdRes.iv_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_description_view;
      TextView progressDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressDescription == null) {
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

      return new StudyProgressViewBinding(rootView, icon, progressBar, progressDescription, subtitle, title);
    }
    // This is reached only through a break, and the resource name of the missing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StudyProgressViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater attaches the layout to `parent` here, which is why `parent`, not a returned
    // view, is passed to `bind`.
    inflater.inflate(R.layout.study_progress_view, parent);
    return StudyProgressViewBinding.bind(parent);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
