/*
 * Binds the dialog_fragment_sync_upload layout. It looks for a progress bar, description and
 * progress texts, and a Lottie view in that order. If all are present it returns a holder carrying
 * only the ConstraintLayout root. Otherwise it throws a NullPointerException naming the first
 * absent ID. Inflation and binding are separate steps, so bind can also be applied to a root view
 * that was inflated elsewhere.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.bible.IdRes;
import com.dravelin.bibledailyverse.R;

public final class DialogFragmentSyncUploadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogFragmentSyncUploadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSyncUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSyncUploadBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The later addView attaches the
    // root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_sync_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSyncUploadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup updates id first, so the exception below always names the lookup that failed.
    // tv_progress comes from app.bible.IdRes and the other three from R.id. A child found with the
    // wrong widget type fails at its cast with ClassCastException instead.
    missingId: {
      id = R.id.pb_progress;
      ProgressBar pbProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = IdRes.tv_progress;
      AppCompatTextView tvProgress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.v_sync_lottie;
      LottieAnimationView vSyncLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (vSyncLottie == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogFragmentSyncUploadBinding((ConstraintLayout) rootView);
    }
    // Resolves the failing ID to its package:type/entry name; an ID with no name throws
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
