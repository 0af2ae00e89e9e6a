/*
 * Turns the content-selection dialog layout into one object that holds direct references to its
 * views: a FrameLayout root, a close button, four BibleContentSelItem entries and a color
 * RecyclerView. inflate builds the view tree and passes it to bind. bind looks up the six ids in a
 * fixed order and either returns a complete binding or throws for the first id with no matching
 * view.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.IdRes;
import app.bible.LayoutRes;

import com.dravelin.bibledailyverse.module.bible.ui.widget.BibleContentSelItem;

public final class DialogBibleContentSelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final BibleContentSelItem itemCopy;

  @NonNull
  public final BibleContentSelItem itemExplanation;

  @NonNull
  public final BibleContentSelItem itemNote;

  @NonNull
  public final BibleContentSelItem itemShare;

  @NonNull
  public final RecyclerView rvColor;

  public DialogBibleContentSelBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClose,
      @NonNull BibleContentSelItem itemCopy, @NonNull BibleContentSelItem itemExplanation,
      @NonNull BibleContentSelItem itemNote, @NonNull BibleContentSelItem itemShare,
      @NonNull RecyclerView rvColor) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.itemCopy = itemCopy;
    this.itemExplanation = itemExplanation;
    this.itemNote = itemNote;
    this.itemShare = itemShare;
    this.rvColor = rvColor;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBibleContentSelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBibleContentSelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value passed to bind; the parent only lends layout
    // params, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutRes.dialog_bible_content_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBibleContentSelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.btn_close;
      TextView btnClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = IdRes.item_copy;
      // The four item lookups cast to BibleContentSelItem, so each of these ids must be on a view
      // of that class; a view of another type raises ClassCastException instead of the
      // missing-view exception.
      BibleContentSelItem itemCopy = (BibleContentSelItem) ViewBindings.findChildViewById(rootView, id);
      if (itemCopy == null) {
        break missingId;
      }

      id = IdRes.item_explanation;
      BibleContentSelItem itemExplanation = (BibleContentSelItem) ViewBindings.findChildViewById(rootView, id);
      if (itemExplanation == null) {
        break missingId;
      }

      id = IdRes.item_note;
      BibleContentSelItem itemNote = (BibleContentSelItem) ViewBindings.findChildViewById(rootView, id);
      if (itemNote == null) {
        break missingId;
      }

      id = IdRes.item_share;
      BibleContentSelItem itemShare = (BibleContentSelItem) ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = IdRes.rv_color;
      // rv_color is the last required view; after it is found, every argument for the constructor
      // is non-null.
      RecyclerView rvColor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogBibleContentSelBinding((FrameLayout) rootView, btnClose, itemCopy,
          itemExplanation, itemNote, itemShare, rvColor);
    }
    // For example, with item_note missing, id still holds IdRes.item_note, the message names that
    // entry, and item_share and rv_color are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
