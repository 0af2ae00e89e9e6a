/*
 * Binds the mood card layout, whose root must be a `LinearLayout`. `bind` requires an icon image
 * and a title text under the root, keeps only the root, and throws with the resource name of
 * whichever is missing first. `inflate` builds the card detached and adds it to the parent only
 * when asked.
 */
package com.dravelin.bibledailyverse.module.mood.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.mood.LayoutIds;
import app.mood.ViewIds;

public final class MoodCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MoodCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static MoodCardBinding bind(@NonNull View rootView) {
    int id;
    // `id` is set before each lookup, so if the icon exists but the title does not, the break
    // leaves `id` at `ViewIds.tv_title` for the message.
    missingId: {
      id = ViewIds.iv_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MoodCardBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MoodCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater itself does not attach the view; only the `addView` below does, and only when
    // `attachToParent` is true.
    View root = inflater.inflate(LayoutIds.mood_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
