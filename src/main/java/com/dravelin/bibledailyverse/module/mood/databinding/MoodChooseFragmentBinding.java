/*
 * Binds the mood choosing screen, exposing a `RecyclerView` and skip and title texts on a
 * `ConstraintLayout` root. `bind` casts the root first, then finds the three children in order and
 * throws with the resource name of the first missing id. `inflate` creates the layout detached and
 * optionally adds it to a parent before binding.
 */
package com.dravelin.bibledailyverse.module.mood.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.mood.LayoutIds;
import app.mood.ViewIds;

public final class MoodChooseFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView titleText;

  public MoodChooseFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView skipText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.skipText = skipText;
    this.titleText = titleText;
  }

  @NonNull
  public static MoodChooseFragmentBinding bind(@NonNull View rootView) {
    // Because this cast comes before any lookup, a root that is not a `ConstraintLayout` fails
    // with `ClassCastException` before any child is checked.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
    int id;
    // A break leaves `id` at the first child not found. For example, with `rv` present and
    // `tv_skip` absent, the message names `tv_skip`'s resource.
    missingId: {
      id = ViewIds.rv;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_skip;
      TextView skipText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MoodChooseFragmentBinding(constraintLayout, recyclerView, skipText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MoodChooseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodChooseFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.mood_choose_fragment, parent, false);
    // Setting `attachToParent` to true needs a non-null `parent`, since `addView` is called on it
    // directly.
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
