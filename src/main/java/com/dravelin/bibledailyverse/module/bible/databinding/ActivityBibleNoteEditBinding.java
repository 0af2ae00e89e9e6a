/*
 * Turns the note-editing layout into one object that holds direct references to its views: a
 * LinearLayout root, a note EditText, a content TextView and a nested title-bar binding. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each required child by
 * id and throws if any one is missing, so a caller gets either every reference or an exception.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.bible.IdRes;
import app.bible.LayoutRes;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

public final class ActivityBibleNoteEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvContent;

  public ActivityBibleNoteEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etNote,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is attached to nothing.
   */
  @NonNull
  public static ActivityBibleNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBibleNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root, which bind needs, rather than the
    // parent, while the parent still supplies layout params; a true attachToParent therefore needs
    // a non-null parent for addView.
    View root = inflater.inflate(LayoutRes.activity_bible_note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBibleNoteEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.et_note;
      EditText etNote = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = IdRes.ll_top_bar;
      View llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }
      // The view found under ll_top_bar is wrapped in its own binding, so the titleBar field holds
      // that binding rather than a View.
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(llTopBar);

      id = IdRes.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout, but only
      // after all three children were found.
      return new ActivityBibleNoteEditBinding((LinearLayout) rootView, etNote, titleBar,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
