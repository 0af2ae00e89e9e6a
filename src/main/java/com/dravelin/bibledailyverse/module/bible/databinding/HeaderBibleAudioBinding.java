/*
 * Binds the header_bible_audio layout and exposes only its FrameLayout root. bind still looks up
 * tv_title and throws a NullPointerException naming it when it is absent, so a layout without that
 * TextView is rejected even though no field holds it.
 */
package com.dravelin.bibledailyverse.module.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.bible.IdRes;
import app.bible.LayoutRes;

public final class HeaderBibleAudioBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public HeaderBibleAudioBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBibleAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBibleAudioBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.header_bible_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBibleAudioBinding bind(@NonNull View rootView) {
    // A view found under this id that is not a TextView fails at the cast with ClassCastException.
    int id = IdRes.tv_title;
    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast requires the root to be a FrameLayout.
    return new HeaderBibleAudioBinding((FrameLayout) rootView);
  }
}
