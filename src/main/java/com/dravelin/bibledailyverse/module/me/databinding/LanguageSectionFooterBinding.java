/*
 * Binds the language_section_footer layout to a typed wrapper around its ConstraintLayout root.
 * inflate creates the view tree, adds it to a parent when asked, and hands it to bind, which
 * requires a tv_content child before building the binding.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class LanguageSectionFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LanguageSectionFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSectionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSectionFooterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_section_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSectionFooterBinding bind(@NonNull View rootView) {
    // id holds the ID last tried, so when the labeled block is left through break, the thrown
    // message names exactly the absent view, using the resource name from getResourceName.
    int id;
    missingId: {
      id = IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only after the check, so a missing tv_content is reported before a wrong
      // root type.
      return new LanguageSectionFooterBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
