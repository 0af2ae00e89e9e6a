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
 * Binding for the account data sync dialog. Only the root is stored; the progress bar, both text
 * views and the Lottie view are required by bind but not kept as fields.
 */
public final class DialogFragmentAccountDataSyncBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogFragmentAccountDataSyncBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAccountDataSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAccountDataSyncBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent layout params apply without adding the view. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutRes.dialog_fragment_account_data_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAccountDataSyncBinding bind(@NonNull View rootView) {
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

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DialogFragmentAccountDataSyncBinding((ConstraintLayout) rootView);
    }
    // id keeps the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
