/*
 * Binds the notes_view layout into a caller's parent and exposes its three NotesItemView children.
 * inflate adds the layout into parent and binds parent itself, so the root is the caller's
 * ViewGroup. bind looks up book_marks, highlight and notes in that order and throws, naming the
 * first absent ID, if any lookup returns null.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravelin.bibledailyverse.module.me.NotesItemView;

import com.dravelin.bibledailyverse.R;

public final class NotesViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Each field is the NotesItemView found by the R.id of the matching name; all three are non-null
   * once bind returns.
   */
  @NonNull
  public final NotesItemView bookMarks;

  @NonNull
  public final NotesItemView highlight;

  @NonNull
  public final NotesItemView notes;

  public NotesViewBinding(@NonNull View rootView, @NonNull NotesItemView bookMarks,
      @NonNull NotesItemView highlight, @NonNull NotesItemView notes) {
    this.rootView = rootView;
    this.bookMarks = bookMarks;
    this.highlight = highlight;
    this.notes = notes;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.notes_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NotesViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView, so the root itself cannot satisfy the lookup. A
      // view that carries the ID but is not a NotesItemView fails with ClassCastException at the
      // assignment, rather than with the missing-view error.
      id = R.id.book_marks;
      NotesItemView bookMarks = ViewBindings.findChildViewById(rootView, id);
      if (bookMarks == null) {
        break missingId;
      }

      id = R.id.highlight;
      NotesItemView highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      id = R.id.notes;
      NotesItemView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      return new NotesViewBinding(rootView, bookMarks, highlight, notes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
