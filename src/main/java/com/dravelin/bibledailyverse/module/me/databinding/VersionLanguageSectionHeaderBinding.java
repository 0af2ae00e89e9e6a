package com.dravelin.bibledailyverse.module.me.databinding;

import a5.a_2;
import a5.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base2.IdRes;
import app.base2.LayoutRes;

public final class VersionLanguageSectionHeaderBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public VersionLanguageSectionHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Checks arrow, btn_language, tv_language and tv_section_title in that order. The first one
   * missing is named in the NullPointerException. None of them is stored, only the root.
   */
  @NonNull
  public static VersionLanguageSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.arrow;
      ImageView arrow = (ImageView) b_2.k(id, rootView);
      if (arrow == null) {
        break missingId;
      }

      id = IdRes.btn_language;
      // The view under btn_language must be a LinearLayout, or the cast throws ClassCastException.
      LinearLayout languageButton = (LinearLayout) b_2.k(id, rootView);
      if (languageButton == null) {
        break missingId;
      }

      id = IdRes.tv_language;
      TextView language = (TextView) b_2.k(id, rootView);
      if (language == null) {
        break missingId;
      }

      id = IdRes.tv_section_title;
      TextView sectionTitle = (TextView) b_2.k(id, rootView);
      if (sectionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all child checks have
      // passed.
      return new VersionLanguageSectionHeaderBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VersionLanguageSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionLanguageSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.version_language_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
