/*
 * Holds the inflated layout_bible_bottom_controller: a ConstraintLayout root with twelve child
 * views, including action and return buttons, close icons, a cover image and an audio group with
 * previous, pause and next icons. There are two entry points. Inflate builds the view tree and
 * delegates to bind. Bind looks up each id under the given root and builds the instance only when
 * every lookup succeeds, otherwise it throws before construction. Every field is final, so the
 * references are fixed for the life of the binding.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class LayoutBibleBottomControllerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final LinearLayout btnReturn;

  @NonNull
  public final AppCompatImageView ivAudio;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCloseReturn;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPause;

  @NonNull
  public final AppCompatImageView ivPre;

  @NonNull
  public final LinearLayout llAudioController;

  @NonNull
  public final TextView tvReturn;

  /**
   * The parameters follow the same order bind passes its arguments. Adding or removing a view
   * means changing the field, this parameter list and the call in bind together.
   */
  public LayoutBibleBottomControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAction, @NonNull LinearLayout btnReturn,
      @NonNull AppCompatImageView ivAudio, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCloseReturn, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivMenu, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPause, @NonNull AppCompatImageView ivPre,
      @NonNull LinearLayout llAudioController, @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnReturn = btnReturn;
    this.ivAudio = ivAudio;
    this.ivClose = ivClose;
    this.ivCloseReturn = ivCloseReturn;
    this.ivCover = ivCover;
    this.ivMenu = ivMenu;
    this.ivNext = ivNext;
    this.ivPause = ivPause;
    this.ivPre = ivPre;
    this.llAudioController = llAudioController;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBibleBottomControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBibleBottomControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so the result is always the layout's own root,
    // not the parent. That root is then added by hand when requested. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(LayoutRes.layout_bible_bottom_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBibleBottomControllerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the listed order, and id always holds the most recent one. So when
    // several views are absent, the error names only the first in this sequence, btn_action before
    // btn_return and so on.
    missingId: {
      id = IdRes.btn_action;
      TextView btnAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = IdRes.btn_return;
      // btn_return is cast to LinearLayout and btn_action to TextView. If either element's type
      // changes in the layout, the cast throws ClassCastException rather than reaching the
      // missing-id message.
      LinearLayout btnReturn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = IdRes.iv_audio;
      AppCompatImageView ivAudio = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = IdRes.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes.iv_close_return;
      AppCompatImageView ivCloseReturn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseReturn == null) {
        break missingId;
      }

      id = IdRes.iv_cover;
      AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = IdRes.iv_menu;
      AppCompatImageView ivMenu = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = IdRes.iv_next;
      AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = IdRes.iv_pause;
      AppCompatImageView ivPause = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = IdRes.iv_pre;
      AppCompatImageView ivPre = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = IdRes.ll_audio_controller;
      // The audio controls are bound both one by one (iv_pre, iv_pause, iv_next) and as this
      // containing LinearLayout. Both must exist under the root.
      LinearLayout llAudioController = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAudioController == null) {
        break missingId;
      }

      id = IdRes.tv_return;
      TextView tvReturn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      // The casted root becomes rootView and getRoot returns it. The cast requires the layout's
      // top element to be a ConstraintLayout.
      return new LayoutBibleBottomControllerBinding((ConstraintLayout) rootView, btnAction,
          btnReturn, ivAudio, ivClose, ivCloseReturn, ivCover, ivMenu, ivNext, ivPause, ivPre,
          llAudioController, tvReturn);
    }
    // Resources.getResourceName turns the numeric id into its package:type/name form, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
