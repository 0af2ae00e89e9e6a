/*
 * Gives typed access to the views of the gospel_psalm_activity layout under a ConstraintLayout
 * root. Both inflate overloads inflate the layout detached, optionally add it to a parent, and
 * pass it to bind. bind looks up twenty-one IDs in a fixed order and throws, naming the first one
 * that is absent. Seventeen of the found views become fields. The four under meditation_container,
 * meditation_decoration, prayer_container and prayer_decoration must exist but are not kept.
 */
package com.dravelin.bibledailyverse.module.amen.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravelin.bibledailyverse.module.ad.NativeAdContainer;

import app.amen.IdRes;
import app.amen.LayoutRes;

public final class GospelPsalmActivityBinding implements ViewBinding {
  /**
   * Is the view given to bind, stored after the cast at the end of bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under back_button; it is a TextView, separate from ivBack, which is an
   * AppCompatImageView found under iv_back.
   */
  @NonNull
  public final TextView backButton;

  /**
   * Found under fl_container and cast to NativeAdContainer; any other view class under that ID
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final NativeAdContainer container;

  @NonNull
  public final TextView gospelContent;

  @NonNull
  public final TextView gospelRef;

  /**
   * Comes from tv_gospel_title, and psalmTitle comes from tv_psalm_title; these are the last two
   * lookups in bind.
   */
  @NonNull
  public final TextView gospelTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBgm;

  @NonNull
  public final AppCompatImageView ivCopyGospel;

  @NonNull
  public final AppCompatImageView ivCopyPsalm;

  @NonNull
  public final AppCompatImageView ivShareGospel;

  @NonNull
  public final AppCompatImageView ivSharePsalm;

  @NonNull
  public final TextView psalmContent;

  @NonNull
  public final TextView psalmRef;

  @NonNull
  public final TextView psalmTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Comes from ll_top_bar, so the field name and the ID differ.
   */
  @NonNull
  public final LinearLayout topBar;

  /**
   * The 18 parameters do not follow the field order: topBar sits between ivSharePsalm and
   * psalmContent, and gospelTitle and psalmTitle come last. Many neighbouring parameters share a
   * type (TextView, AppCompatImageView). A misordered argument in bind therefore compiles and
   * silently binds the wrong view, for example swapping ivCopyGospel and ivCopyPsalm.
   */
  public GospelPsalmActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backButton, @NonNull NativeAdContainer container,
      @NonNull TextView gospelContent, @NonNull TextView gospelRef,
      @NonNull ImageView imageView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBgm, @NonNull AppCompatImageView ivCopyGospel,
      @NonNull AppCompatImageView ivCopyPsalm, @NonNull AppCompatImageView ivShareGospel,
      @NonNull AppCompatImageView ivSharePsalm, @NonNull LinearLayout topBar,
      @NonNull TextView psalmContent, @NonNull TextView psalmRef, @NonNull ScrollView scrollView,
      @NonNull TextView gospelTitle, @NonNull TextView psalmTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.gospelContent = gospelContent;
    this.gospelRef = gospelRef;
    this.gospelTitle = gospelTitle;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivBgm = ivBgm;
    this.ivCopyGospel = ivCopyGospel;
    this.ivCopyPsalm = ivCopyPsalm;
    this.ivShareGospel = ivShareGospel;
    this.ivSharePsalm = ivSharePsalm;
    this.psalmContent = psalmContent;
    this.psalmRef = psalmRef;
    this.psalmTitle = psalmTitle;
    this.scrollView = scrollView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GospelPsalmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GospelPsalmActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes layout params. The optional addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.gospel_psalm_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GospelPsalmActivityBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing one is reported.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the view that failed.
    // Lookups after that point never run.
    missingId: {
      id = IdRes.back_button;
      TextView backButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.fl_container;
      NativeAdContainer container = (NativeAdContainer) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.gospel_content;
      TextView gospelContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gospelContent == null) {
        break missingId;
      }

      id = IdRes.gospel_ref;
      TextView gospelRef = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gospelRef == null) {
        break missingId;
      }

      id = IdRes.image_view;
      // Typed as ImageView rather than AppCompatImageView, so any ImageView subclass under
      // image_view passes the cast.
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.iv_bgm;
      AppCompatImageView ivBgm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgm == null) {
        break missingId;
      }

      id = IdRes.iv_copy_gospel;
      AppCompatImageView ivCopyGospel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopyGospel == null) {
        break missingId;
      }

      id = IdRes.iv_copy_psalm;
      AppCompatImageView ivCopyPsalm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopyPsalm == null) {
        break missingId;
      }

      id = IdRes.iv_share_gospel;
      AppCompatImageView ivShareGospel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareGospel == null) {
        break missingId;
      }

      id = IdRes.iv_share_psalm;
      AppCompatImageView ivSharePsalm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSharePsalm == null) {
        break missingId;
      }

      id = IdRes.ll_top_bar;
      LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = IdRes.meditation_container;
      // This lookup and the next three only require that the views exist; their results are
      // discarded when the binding is built.
      ConstraintLayout meditationContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (meditationContainer == null) {
        break missingId;
      }

      id = IdRes.meditation_decoration;
      LinearLayout meditationDecoration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (meditationDecoration == null) {
        break missingId;
      }

      id = IdRes.prayer_container;
      ConstraintLayout prayerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (prayerContainer == null) {
        break missingId;
      }

      id = IdRes.prayer_decoration;
      LinearLayout prayerDecoration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (prayerDecoration == null) {
        break missingId;
      }

      id = IdRes.psalm_content;
      TextView psalmContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (psalmContent == null) {
        break missingId;
      }

      id = IdRes.psalm_ref;
      TextView psalmRef = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (psalmRef == null) {
        break missingId;
      }

      id = IdRes.scroll_view;
      // scroll_view must be a ScrollView; a view of another class under that ID fails the cast
      // instead of reaching the missing-view message.
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = IdRes.tv_gospel_title;
      TextView gospelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gospelTitle == null) {
        break missingId;
      }

      id = IdRes.tv_psalm_title;
      TextView psalmTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (psalmTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twenty-one lookups succeed, so a
      // missing child is reported before a wrong root type.
      return new GospelPsalmActivityBinding((ConstraintLayout) rootView, backButton, container,
          gospelContent, gospelRef, imageView, ivBack, ivBgm, ivCopyGospel, ivCopyPsalm,
          ivShareGospel, ivSharePsalm, topBar, psalmContent, psalmRef, scrollView, gospelTitle,
          psalmTitle);
    }
    // Reached only through a break from the block above; getResourceName turns the failing id into
    // a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
