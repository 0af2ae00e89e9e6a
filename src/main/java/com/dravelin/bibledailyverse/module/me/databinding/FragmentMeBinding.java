/*
 * Binds the fragment_me layout, whose root is a NestedScrollView. bind requires learning, notes,
 * setting, study and study-section views of this module's own view types, plus a LinearLayout
 * container. The holder keeps the study progress view and the list section. If a child is absent,
 * its resource name is reported; if one has an unexpected type, its cast throws
 * ClassCastException.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.dravelin.bibledailyverse.module.me.LearningView;
import com.dravelin.bibledailyverse.module.me.MeListSection;
import com.dravelin.bibledailyverse.module.me.NotesView;
import com.dravelin.bibledailyverse.module.me.SettingView;
import com.dravelin.bibledailyverse.module.me.StudyProgressView;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Holds the StudyProgressView found under R.id.study; there is no separate study_progress ID
   * lookup.
   */
  @NonNull
  public final StudyProgressView studyProgress;

  /**
   * The MeListSection found under R.id.study_section.
   */
  @NonNull
  public final MeListSection studySection;

  public FragmentMeBinding(@NonNull NestedScrollView rootView,
      @NonNull StudyProgressView studyProgress, @NonNull MeListSection studySection) {
    this.rootView = rootView;
    this.studyProgress = studyProgress;
    this.studySection = studySection;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The flag is deliberately kept away from the inflater; attachment happens after inflation,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run learning, ll_container, notes, setting, study, study_section. ll_container comes
    // from app.amen.IdRes and the others from R.id. Each custom-typed cast means a plain View
    // under, for example, R.id.notes fails with ClassCastException rather than being reported as
    // missing.
    missingId: {
      id = R.id.learning;
      LearningView learning = (LearningView) ViewBindings.findChildViewById(rootView, id);
      if (learning == null) {
        break missingId;
      }

      id = IdRes.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.notes;
      NotesView notes = (NotesView) ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.setting;
      SettingView setting = (SettingView) ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.study;
      StudyProgressView study = (StudyProgressView) ViewBindings.findChildViewById(rootView, id);
      if (study == null) {
        break missingId;
      }

      id = R.id.study_section;
      MeListSection studySection = (MeListSection) ViewBindings.findChildViewById(rootView, id);
      if (studySection == null) {
        break missingId;
      }

      // The view found under R.id.study fills the studyProgress field. The cast requires the root
      // to be a NestedScrollView.
      return new FragmentMeBinding((NestedScrollView) rootView, study, studySection);
    }
    // Runs only when a lookup broke out, with id naming that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
