/*
 * Binds the learning_view layout into a caller-supplied parent and exposes its five
 * LearningItemView children. inflate adds the layout's contents to parent and binds parent, so
 * getRoot returns that parent. bind looks each child up by ID in a fixed order and stops at the
 * first absent one, throwing with its resource name.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravelin.bibledailyverse.module.me.LearningItemView;

import com.dravelin.bibledailyverse.R;

public final class LearningViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Each of these fields is the LearningItemView found under the root by the R.id of the same
   * name; bind supplies all five, so none is null.
   */
  @NonNull
  public final LearningItemView calendar;

  @NonNull
  public final LearningItemView funFacts;

  @NonNull
  public final LearningItemView plan;

  @NonNull
  public final LearningItemView pray;

  @NonNull
  public final LearningItemView quiz;

  public LearningViewBinding(@NonNull View rootView, @NonNull LearningItemView calendar,
      @NonNull LearningItemView funFacts, @NonNull LearningItemView plan,
      @NonNull LearningItemView pray, @NonNull LearningItemView quiz) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.funFacts = funFacts;
    this.plan = plan;
    this.pray = pray;
    this.quiz = quiz;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.learning_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LearningViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These IDs come from R.id, not IdRes as in the item bindings. Order matters only for
      // reporting: if both plan and quiz are absent, the error names plan, the first one checked.
      id = R.id.calendar;
      LearningItemView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.fun_facts;
      LearningItemView funFacts = ViewBindings.findChildViewById(rootView, id);
      if (funFacts == null) {
        break missingId;
      }

      id = R.id.plan;
      LearningItemView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.pray;
      LearningItemView pray = ViewBindings.findChildViewById(rootView, id);
      if (pray == null) {
        break missingId;
      }

      id = R.id.quiz;
      LearningItemView quiz = ViewBindings.findChildViewById(rootView, id);
      if (quiz == null) {
        break missingId;
      }

      return new LearningViewBinding(rootView, calendar, funFacts, plan, pray, quiz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
