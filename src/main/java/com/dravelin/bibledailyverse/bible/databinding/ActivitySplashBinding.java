/*
 * Inflates the activity_splash layout and binds its root ConstraintLayout and five children: two
 * images, a progress bar and two text views. Both inflate overloads end in bind, which fetches the
 * children by ID in order, stops at the first missing one and reports its resource name in a
 * NullPointerException. A returned binding therefore always has every field set.
 */
package com.dravelin.bibledailyverse.bible.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.mood.ViewIds;
import com.dravelin.bibledailyverse.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the IDs they are bound from: background holds iv_bg, icon holds
   * iv_icon and progressBar holds pb.
   */
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the view found under ViewIds.tv_content, while titleSplash below holds ViewIds.tv_title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSplash;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView icon,
      @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull TextView titleSplash) {
    this.rootView = rootView;
    this.background = background;
    this.icon = icon;
    this.progressBar = progressBar;
    this.title = title;
    this.titleSplash = titleSplash;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the root itself comes back. If
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first missing one is reported.
    int id;
    // A break jumps past the return with id set to the failed lookup, which the two lines after
    // the block turn into the exception message.
    missingId: {
      id = ViewIds.iv_bg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order matters: the fifth argument, tvContent, becomes title and the sixth,
      // tvTitle, becomes titleSplash. The root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ivBg, ivIcon, pb, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
