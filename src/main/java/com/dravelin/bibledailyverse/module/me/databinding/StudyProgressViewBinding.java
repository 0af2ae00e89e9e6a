package com.dravelin.bibledailyverse.module.me.databinding;

import a5.a_2;
import a5.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.base2.IdRes;
import app.base2.LayoutRes;

/**
 * Binds study_progress_view: five required children kept next to the root.
 */
public final class StudyProgressViewBinding implements a_2 {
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
    // id is always set before each lookup. When a lookup returns null, the break leaves id on that
    // view, so the first missing view in this order is the one reported.
    int id;
    missingId: {
      id = IdRes.iv_icon;
      // Each cast requires the view under that ID to be of the listed type. Another type gives
      // ClassCastException, not the missing-view error.
      AppCompatImageView icon = (AppCompatImageView) b_2.k(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.progress_bar;
      ProgressBar progressBar = (ProgressBar) b_2.k(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = IdRes.progress_description_view;
      TextView progressDescription = (TextView) b_2.k(id, rootView);
      if (progressDescription == null) {
        break missingId;
      }

      id = IdRes.tv_subtitle;
      TextView subtitle = (TextView) b_2.k(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView title = (TextView) b_2.k(id, rootView);
      if (title == null) {
        break missingId;
      }

      // subtitle and title are both TextView. Swapping them here would compile but bind the wrong
      // views.
      return new StudyProgressViewBinding(rootView, icon, progressBar, progressDescription, subtitle, title);
    }
    // getResourceName gives the package:type/entry form, e.g. "<package>:id/tv_subtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StudyProgressViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attached straight into parent, so the children are looked up under parent and parent is the
    // root.
    inflater.inflate(LayoutRes.study_progress_view, parent);
    return StudyProgressViewBinding.bind(parent);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
