/*
 * Binds a ConstraintLayout screen with fourteen looked-up child views, including a seek bar, a
 * RecyclerView, a LottieAnimationView and an included title bar. inflate creates the layout
 * detached, adds it to a parent only on request, and passes the root to bind. bind looks up the
 * views in a fixed order inside one labelled block and wraps the title bar in a nested binding. It
 * then either returns a binding holding all of them or breaks out to throw an error naming the
 * first missing id.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.dravelin.bibledailyverse.framework.databinding.LayoutTitleBarBinding;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class ActivityBibleAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView readButton;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView previousButton;

  /**
   * Nested binding built over the ll_top_bar view rather than that view itself.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView timbreList;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * Each argument is stored unchanged, and bind passes them in the same order as its lookups after
   * the root, so a new field must be added both to this parameter list and to that call.
   */
  public ActivityBibleAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView readButton, @NonNull ShapeableImageView coverImage,
      @NonNull AppCompatImageView menuButton, @NonNull AppCompatImageView nextButton,
      @NonNull AppCompatImageView playButton, @NonNull AppCompatImageView previousButton,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull RecyclerView timbreList,
      @NonNull SeekBar seekBar, @NonNull TextView audioTitle, @NonNull TextView durationText,
      @NonNull TextView speedText, @NonNull TextView timeText,
      @NonNull LottieAnimationView loadingView) {
    this.rootView = rootView;
    this.readButton = readButton;
    this.coverImage = coverImage;
    this.menuButton = menuButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.previousButton = previousButton;
    this.titleBar = titleBar;
    this.timbreList = timbreList;
    this.seekBar = seekBar;
    this.audioTitle = audioTitle;
    this.durationText = durationText;
    this.speedText = speedText;
    this.timeText = timeText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBibleAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBibleAudioBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Using attach false plus a manual addView keeps one path into bind; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(LayoutRes.activity_bible_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBibleAudioBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the error names the
      // earliest; for example, with both iv_play and tv_time absent it reports iv_play.
      id = IdRes.btn_read;
      TextView btnRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = IdRes.iv_cover;
      ShapeableImageView ivCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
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

      id = IdRes.iv_play;
      AppCompatImageView ivPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = IdRes.iv_pre;
      AppCompatImageView ivPre = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = IdRes.ll_top_bar;
      View llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }
      // The title bar is bound right after it is found, so a failure inside that nested bind comes
      // before any of the later lookups.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(llTopBar);
      // Casting at this midway point means a root that is not a ConstraintLayout throws
      // ClassCastException once the first seven lookups pass, before rv_timbre is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = IdRes.rv_timbre;
      RecyclerView rvTimbre = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTimbre == null) {
        break missingId;
      }

      id = IdRes.seek_bar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = IdRes.tv_audio_title;
      TextView tvAudioTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = IdRes.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = IdRes.tv_speed;
      TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = IdRes.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = IdRes.v_loading;
      LottieAnimationView vLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      // The argument order must match the constructor: the root first, then the views in lookup
      // order, with the title bar binding in place of the raw ll_top_bar view.
      return new ActivityBibleAudioBinding(layout, btnRead, ivCover, ivMenu,
          ivNext, ivPlay, ivPre, binding_titleBar, rvTimbre, seekBar, tvAudioTitle, tvDuration,
          tvSpeed, tvTime, vLoading);
    }
    // Only a break reaches this point; getResourceName turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
