/*
 * Binds a layout made of a ConstraintLayout root with an image button, an included title bar and
 * two text views. inflate creates the layout detached, adds it to a parent only when asked, and
 * passes it to bind. bind looks up the views in order and wraps the title bar in a nested binding.
 * It then either builds the binding or throws, naming the first missing id.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class ActivityBibleNoteDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView editButton;

  /**
   * Nested binding over the ll_top_bar view, not the view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView noteText;

  /**
   * Fields are assigned from the arguments as given; bind supplies them in lookup order after the
   * cast root.
   */
  public ActivityBibleNoteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView editButton, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView contentText, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.titleBar = titleBar;
    this.contentText = contentText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBibleNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBibleNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise parent only supplies layout
    // params.
    View root = inflater.inflate(LayoutRes.activity_bible_note_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBibleNoteDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = IdRes.iv_edit;
      AppCompatImageView ivEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = IdRes.ll_top_bar;
      View llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }
      // The nested bind runs before tv_content and tv_note are checked, so failures inside it
      // surface first.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(llTopBar);

      id = IdRes.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tv_note;
      TextView tvNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a missing view is always reported
      // before a wrong root type.
      return new ActivityBibleNoteDetailBinding((ConstraintLayout) rootView, ivEdit,
          binding_titleBar, tvContent, tvNote);
    }
    // For example, with tv_note absent the message ends with tv_note's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
