/*
 * Binds the version language section header, whose root must be a `ConstraintLayout`. `bind`
 * confirms, in order, that an arrow image, a language button layout, a language text and a section
 * title text exist under the root, and keeps only the root view. The one-argument `inflate` builds
 * a detached header, while the three-argument form can also add it to a parent.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravelin.bibledailyverse.R;

public final class VersionLanguageSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public VersionLanguageSectionHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static VersionLanguageSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets `id` first, so when a child is missing the break leaves `id` naming it.
    // For example, with the arrow present but `btn_language` absent, the message carries that
    // button's resource name.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btn_language;
      LinearLayout languageButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView language = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView sectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if the root is not a `ConstraintLayout`, even when
      // all four children exist.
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
    View root = inflater.inflate(R.layout.version_language_section_header, parent, false);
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
