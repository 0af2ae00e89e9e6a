/*
 * Turns the choose-more dialog layout into one object that holds a LinearLayout root and five
 * TextView buttons. inflate builds the view tree and passes it to bind. bind resolves the five ids
 * in order and returns a binding only when every one is found; otherwise it throws with the name
 * of the first missing id.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class DialogBibleChooseMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnAbbreviation;

  @NonNull
  public final TextView btnHighlight;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final TextView btnMark;

  @NonNull
  public final TextView btnNote;

  public DialogBibleChooseMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAbbreviation, @NonNull TextView btnHighlight,
      @NonNull TextView btnHistory, @NonNull TextView btnMark, @NonNull TextView btnNote) {
    this.rootView = rootView;
    this.btnAbbreviation = btnAbbreviation;
    this.btnHighlight = btnHighlight;
    this.btnHistory = btnHistory;
    this.btnMark = btnMark;
    this.btnNote = btnNote;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBibleChooseMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBibleChooseMoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind, and the parent only
    // supplies layout params; a true attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(LayoutRes.dialog_bible_choose_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBibleChooseMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.btn_abbreviation;
      // Each button is read as a TextView, so any TextView subclass, such as Button, passes the
      // cast, while an unrelated view type raises ClassCastException.
      TextView btnAbbreviation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAbbreviation == null) {
        break missingId;
      }

      id = IdRes.btn_highlight;
      TextView btnHighlight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnHighlight == null) {
        break missingId;
      }

      id = IdRes.btn_history;
      TextView btnHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = IdRes.btn_mark;
      TextView btnMark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMark == null) {
        break missingId;
      }

      id = IdRes.btn_note;
      TextView btnNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a LinearLayout,
      // after all five buttons were found.
      return new DialogBibleChooseMoreBinding((LinearLayout) rootView, btnAbbreviation, btnHighlight,
          btnHistory, btnMark, btnNote);
    }
    // For example, with btn_history missing, id still holds IdRes.btn_history, the message names
    // that entry, and btn_mark and btn_note are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
