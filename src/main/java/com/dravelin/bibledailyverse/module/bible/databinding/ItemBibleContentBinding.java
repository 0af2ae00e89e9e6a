/*
 * Binds the item_bible_content layout. bind requires five children under the ConstraintLayout
 * root: an ll_explanation LinearLayout, tag_bookmark and tag_note BibleContentTag views, and
 * tv_content and tv_explanation text views. Lookups run in that order and stop at the first
 * missing one, which is named in a NullPointerException. The returned binding holds only the root.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravelin.bibledailyverse.module.bible.ui.widget.BibleContentTag;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class ItemBibleContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBibleContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBibleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBibleContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by addView below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(LayoutRes.item_bible_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBibleContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.ll_explanation;
      LinearLayout llExplanation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llExplanation == null) {
        break missingId;
      }

      id = IdRes.tag_bookmark;
      // The lookup result is cast to BibleContentTag, so a view with this id of another class
      // throws a ClassCastException instead of the missing-view error.
      BibleContentTag tagBookmark = (BibleContentTag) ViewBindings.findChildViewById(rootView, id);
      if (tagBookmark == null) {
        break missingId;
      }

      id = IdRes.tag_note;
      BibleContentTag tagNote = (BibleContentTag) ViewBindings.findChildViewById(rootView, id);
      if (tagNote == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tv_explanation;
      TextView tvExplanation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      return new ItemBibleContentBinding((ConstraintLayout) rootView);
    }
    // This is reached only by a break, and id then still holds the view that failed. For example,
    // it holds tv_content if the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
