/*
 * Turns the choose-Bible layout into one object that holds direct references to its views: a
 * MotionLayout root, five AppCompatImageViews, a nested title-bar binding, a MagicIndicator tab
 * bar and a ViewPager2. inflate builds the view tree and passes it to bind. bind resolves eight
 * ids in order, wraps the top bar in its own binding and throws as soon as one id has no matching
 * view.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.bible.IdRes;
import app.bible.LayoutRes;

import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityChooseBibleBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView ivFloat;

  @NonNull
  public final AppCompatImageView ivHighlight;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivMark;

  @NonNull
  public final AppCompatImageView ivNote;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final MagicIndicator tabBar;

  @NonNull
  public final ViewPager2 vp;

  public ActivityChooseBibleBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView ivFloat, @NonNull AppCompatImageView ivHighlight,
      @NonNull AppCompatImageView ivHistory, @NonNull AppCompatImageView ivMark,
      @NonNull AppCompatImageView ivNote, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull MagicIndicator tabBar, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivFloat = ivFloat;
    this.ivHighlight = ivHighlight;
    this.ivHistory = ivHistory;
    this.ivMark = ivMark;
    this.ivNote = ivNote;
    this.titleBar = titleBar;
    this.tabBar = tabBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseBibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBibleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, which bind needs; the parent only lends
    // layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_choose_bible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBibleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.iv_float;
      // Each image lookup casts to AppCompatImageView, so a view with the right id but a type that
      // is not an AppCompatImageView raises ClassCastException, not the missing-view exception.
      AppCompatImageView ivFloat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFloat == null) {
        break missingId;
      }

      id = IdRes.iv_highlight;
      AppCompatImageView ivHighlight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHighlight == null) {
        break missingId;
      }

      id = IdRes.iv_history;
      AppCompatImageView ivHistory = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = IdRes.iv_mark;
      AppCompatImageView ivMark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = IdRes.iv_note;
      AppCompatImageView ivNote = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = IdRes.ll_top_bar;
      View llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }
      // The ll_top_bar view becomes a nested binding, so the titleBar field holds that binding and
      // not the view itself.
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(llTopBar);

      // The root cast comes after the image and top-bar lookups, so a root that is not a
      // MotionLayout fails with ClassCastException only when those six were all found.
      MotionLayout rootView2 = (MotionLayout) rootView;

      id = IdRes.tab_bar;
      MagicIndicator tabBar = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = IdRes.vp;
      // vp is the last required view; once it is found, every field has a non-null value for the
      // constructor.
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityChooseBibleBinding(rootView2, ivFloat, ivHighlight, ivHistory,
          ivMark, ivNote, titleBar, tabBar, vp);
    }
    // For example, if iv_mark is missing, id still holds IdRes.iv_mark, the message names that
    // entry, and iv_note, ll_top_bar, tab_bar and vp are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
