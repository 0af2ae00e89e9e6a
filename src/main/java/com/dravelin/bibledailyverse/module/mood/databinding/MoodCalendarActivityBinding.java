/*
 * Binds the mood calendar screen layout, giving typed access to: a calendar view; back, next and
 * previous buttons; background and mood images; three text views; and a divider. `bind` walks
 * thirteen ids in a fixed order under the root, stops at the first one not found and throws with
 * its resource name. `calendarLayout`, `ll_bar` and `mood_container` are required to exist but are
 * not kept as fields. `inflate` creates the layout detached, optionally adds it to a parent, then
 * hands the new view to `bind`.
 */
package com.dravelin.bibledailyverse.module.mood.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.mood.LayoutIds;
import app.mood.ViewIds;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

/**
 * Every field is final and non-null, and is set once in the constructor.
 */
public final class MoodCalendarActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView moodIcon;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final TextView funFact;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Holds the view found under `ViewIds.view`, typed as a plain `View` rather than a widget
   * subtype.
   */
  @NonNull
  public final View divider;

  public MoodCalendarActivityBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarView calendarView,
      @NonNull AppCompatImageView backButton, @NonNull ImageView background, @NonNull ImageView moodIcon,
      @NonNull ImageView nextButton, @NonNull ImageView previousButton, @NonNull TextView funFact,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull View divider) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.backButton = backButton;
    this.background = background;
    this.moodIcon = moodIcon;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.funFact = funFact;
    this.subtitle = subtitle;
    this.title = title;
    this.divider = divider;
  }

  @NonNull
  public static MoodCalendarActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes `id` before its lookup, so breaking out leaves `id` equal to the first
    // absent child. For example, if everything through `iv_previous` is found but `ll_bar` is
    // missing, the exception names `ll_bar`'s resource.
    missingId: {
      id = ViewIds.calendarLayout;
      // This view is looked up only so that a layout lacking it fails here; it is not passed to
      // the constructor.
      CalendarLayout calendarLayout = (CalendarLayout) ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = ViewIds.calendarView;
      CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.iv_bg;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ViewIds.iv_mood;
      ImageView moodIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moodIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_next;
      ImageView nextButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.iv_previous;
      ImageView previousButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = ViewIds.ll_bar;
      LinearLayout llBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = ViewIds.mood_container;
      LinearLayoutCompat moodContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (moodContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_fun_fact;
      TextView funFact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (funFact == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.view;
      // No cast is needed because the field type is `View`; this last lookup becomes the `divider`
      // field.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast then requires the layout's
      // top view to be a `ConstraintLayout`.
      return new MoodCalendarActivityBinding((ConstraintLayout) rootView, calendarView, backButton,
          background, moodIcon, nextButton, previousButton, funFact, subtitle, title, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MoodCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodCalendarActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the new view detached while still letting `parent`, if given, shape its
    // layout params. Setting `attachToParent` to true with a null `parent` fails at `addView`.
    View root = inflater.inflate(LayoutIds.mood_calendar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
