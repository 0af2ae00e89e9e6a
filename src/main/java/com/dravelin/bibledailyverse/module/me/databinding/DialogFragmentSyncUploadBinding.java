package com.dravelin.bibledailyverse.module.me.databinding;

import a5.a_2;
import a5.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.base2.IdRes;
import app.base2.LayoutRes;

/**
 * Binding for the sync upload dialog. Only the root is stored; pb_progress, tv_desc, tv_progress
 * and v_sync_lottie must exist or bind throws.
 */
public final class DialogFragmentSyncUploadBinding implements a_2 {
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
    // Inflated unattached so parent layout params apply; attaching with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(LayoutRes.dialog_fragment_sync_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSyncUploadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = IdRes.pb_progress;
      ProgressBar pbProgress = (ProgressBar) b_2.k(id, rootView);
      if (pbProgress == null) {
        break missingId;
      }

      id = IdRes.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) b_2.k(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = IdRes.tv_progress;
      AppCompatTextView tvProgress = (AppCompatTextView) b_2.k(id, rootView);
      if (tvProgress == null) {
        break missingId;
      }

      id = IdRes.v_sync_lottie;
      LottieAnimationView vSyncLottie = (LottieAnimationView) b_2.k(id, rootView);
      if (vSyncLottie == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogFragmentSyncUploadBinding((ConstraintLayout) rootView);
    }
    // id still holds the last ID tried, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
