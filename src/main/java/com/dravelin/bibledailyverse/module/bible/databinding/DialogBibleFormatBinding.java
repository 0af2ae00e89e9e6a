/*
 * Wraps the dialog_bible_format layout, holding typed references to its root LinearLayout and
 * fourteen child views: four increase/reduce image views, two SeekBars, four color views and four
 * font text views. Callers get an instance from inflate, which builds the layout and then binds
 * it, or from bind on a root that is already inflated. bind resolves every child id in a fixed
 * order and fails on the first one that is absent, so an instance it returns has every field set.
 * getRoot hands back the same root that bind received.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class DialogBibleFormatBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout, so a layout with any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIncrease;

  @NonNull
  public final AppCompatImageView ivIncreaseLine;

  @NonNull
  public final AppCompatImageView ivReduce;

  @NonNull
  public final AppCompatImageView ivReduceLine;

  @NonNull
  public final SeekBar sbSizePb;

  @NonNull
  public final SeekBar sbSizePbLine;

  @NonNull
  public final View vColor1;

  @NonNull
  public final View vColor2;

  @NonNull
  public final View vColor3;

  /**
   * Unlike vColor1 to vColor3, which are plain Views, this one is typed AppCompatImageView and
   * bind casts it to that type, so changing its type in the layout means changing both places.
   */
  @NonNull
  public final AppCompatImageView vColor4;

  @NonNull
  public final TextView vFont1;

  @NonNull
  public final TextView vFont2;

  @NonNull
  public final AppCompatTextView vFont3;

  @NonNull
  public final TextView vFont4;

  /**
   * Stores the references as given, with no checks; bind is the path that ensures every argument
   * is non-null.
   */
  public DialogBibleFormatBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIncrease, @NonNull AppCompatImageView ivIncreaseLine,
      @NonNull AppCompatImageView ivReduce, @NonNull AppCompatImageView ivReduceLine,
      @NonNull SeekBar sbSizePb, @NonNull SeekBar sbSizePbLine, @NonNull View vColor1,
      @NonNull View vColor2, @NonNull View vColor3, @NonNull AppCompatImageView vColor4,
      @NonNull TextView vFont1, @NonNull TextView vFont2, @NonNull AppCompatTextView vFont3,
      @NonNull TextView vFont4) {
    this.rootView = rootView;
    this.ivIncrease = ivIncrease;
    this.ivIncreaseLine = ivIncreaseLine;
    this.ivReduce = ivReduce;
    this.ivReduceLine = ivReduceLine;
    this.sbSizePb = sbSizePb;
    this.sbSizePbLine = sbSizePbLine;
    this.vColor1 = vColor1;
    this.vColor2 = vColor2;
    this.vColor3 = vColor3;
    this.vColor4 = vColor4;
    this.vFont1 = vFont1;
    this.vFont2 = vFont2;
    this.vFont3 = vFont3;
    this.vFont4 = vFont4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static DialogBibleFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogBibleFormatBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching makes inflate return the layout's own root rather
    // than the parent; parent still supplies layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(LayoutRes.dialog_bible_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with NullPointerException naming the first absent id, checked in field order; a
   * view of the wrong type fails instead with ClassCastException at its cast.
   */
  @NonNull
  public static DialogBibleFormatBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out on the first null leaves id naming the
    // missing view and skips the constructor. For example, if v_color_2 is absent, the checks stop
    // after v_color_1 and the message names v_color_2.
    missingId: {
      id = IdRes.iv_increase;
      AppCompatImageView ivIncrease = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIncrease == null) {
        break missingId;
      }

      id = IdRes.iv_increase_line;
      AppCompatImageView ivIncreaseLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIncreaseLine == null) {
        break missingId;
      }

      id = IdRes.iv_reduce;
      AppCompatImageView ivReduce = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = IdRes.iv_reduce_line;
      AppCompatImageView ivReduceLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReduceLine == null) {
        break missingId;
      }

      id = IdRes.sb_size_pb;
      SeekBar sbSizePb = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbSizePb == null) {
        break missingId;
      }

      id = IdRes.sb_size_pb_line;
      SeekBar sbSizePbLine = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbSizePbLine == null) {
        break missingId;
      }

      id = IdRes.v_color_1;
      View vColor1 = ViewBindings.findChildViewById(rootView, id);
      if (vColor1 == null) {
        break missingId;
      }

      id = IdRes.v_color_2;
      View vColor2 = ViewBindings.findChildViewById(rootView, id);
      if (vColor2 == null) {
        break missingId;
      }

      id = IdRes.v_color_3;
      View vColor3 = ViewBindings.findChildViewById(rootView, id);
      if (vColor3 == null) {
        break missingId;
      }

      id = IdRes.v_color_4;
      AppCompatImageView vColor4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vColor4 == null) {
        break missingId;
      }

      id = IdRes.v_font_1;
      TextView vFont1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vFont1 == null) {
        break missingId;
      }

      id = IdRes.v_font_2;
      TextView vFont2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vFont2 == null) {
        break missingId;
      }

      id = IdRes.v_font_3;
      AppCompatTextView vFont3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vFont3 == null) {
        break missingId;
      }

      id = IdRes.v_font_4;
      TextView vFont4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vFont4 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast happens after the child
      // checks, so a wrong root type surfaces only once every child is found.
      return new DialogBibleFormatBinding((LinearLayout) rootView, ivIncrease, ivIncreaseLine,
          ivReduce, ivReduceLine, sbSizePb, sbSizePbLine, vColor1, vColor2, vColor3, vColor4,
          vFont1, vFont2, vFont3, vFont4);
    }
    // getResourceName gives the package-qualified type/entry name, so the message identifies the
    // view rather than a number; it throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
