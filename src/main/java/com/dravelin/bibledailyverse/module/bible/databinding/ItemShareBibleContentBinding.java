/*
 * Binds the item_share_bible_content layout, whose root is itself a TextView with no children to
 * look up. bind therefore only checks the root for null and casts it.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.bible.LayoutRes;

public final class ItemShareBibleContentBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemShareBibleContentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBibleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBibleContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Returns the TextView root itself because attachToRoot is false. A true attachToParent adds
    // it to parent afterwards.
    View root = inflater.inflate(LayoutRes.item_share_bible_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBibleContentBinding bind(@NonNull View rootView) {
    // With no child ids there is no labeled block, so a null root is reported with the text
    // rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails at this cast with a ClassCastException.
    return new ItemShareBibleContentBinding((TextView) rootView);
  }
}
