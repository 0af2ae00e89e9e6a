/*
 * Binds the item_note_list layout. bind checks five children under a ConstraintLayout root in this
 * order: the iv_delete and iv_edit images, then the tv_content, tv_from and tv_note text views.
 * The first absent one aborts with a NullPointerException naming its id; when all exist, the
 * binding wraps only the root.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class ItemNoteListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNoteListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout params apply while inflate still
    // returns the item root itself.
    View root = inflater.inflate(LayoutRes.item_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteListBinding bind(@NonNull View rootView) {
    // The root cast runs before the lookups, so a wrong root type throws a ClassCastException
    // before any child is checked.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = IdRes.iv_delete;
      AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = IdRes.iv_edit;
      AppCompatImageView ivEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tv_from;
      TextView tvFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all five views were found.
      id = IdRes.tv_note;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      return new ItemNoteListBinding(layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tv_from is absent, the first three lookups pass and id is left at
    // tv_from for this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
