package com.dravelin.bibledailyverse.module.me.databinding;

import a5.a_2;
import a5.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import app.base2.IdRes;
import app.base2.LayoutRes;

/**
 * Binding for the account sync list screen. Of the fourteen views checked in bind, only
 * btSyncUpload and flAccount are stored; the rest must still exist in the layout or bind throws.
 */
public final class FragmentAccountSyncListBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, and bind casts the view with this ID to it, so a different widget type
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout btSyncUpload;

  @NonNull
  public final FrameLayout flAccount;

  public FragmentAccountSyncListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btSyncUpload, @NonNull FrameLayout flAccount) {
    this.rootView = rootView;
    this.btSyncUpload = btSyncUpload;
    this.flAccount = flAccount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSyncListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSyncListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent layout params apply; attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(LayoutRes.fragment_account_sync_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSyncListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = IdRes.bt_retry;
      AppCompatButton btRetry = (AppCompatButton) b_2.k(id, rootView);
      if (btRetry == null) {
        break missingId;
      }

      // bt_sign_out is cast to AppCompatTextView, not a button type, so the widget in the layout
      // must match that.
      id = IdRes.bt_sign_out;
      AppCompatTextView btSignOut = (AppCompatTextView) b_2.k(id, rootView);
      if (btSignOut == null) {
        break missingId;
      }

      id = IdRes.bt_sync_upload;
      FrameLayout btSyncUpload = (FrameLayout) b_2.k(id, rootView);
      if (btSyncUpload == null) {
        break missingId;
      }

      id = IdRes.fl_account;
      FrameLayout flAccount = (FrameLayout) b_2.k(id, rootView);
      if (flAccount == null) {
        break missingId;
      }

      id = IdRes.iv_avatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) b_2.k(id, rootView);
      if (ivAvatar == null) {
        break missingId;
      }

      id = IdRes.iv_error;
      AppCompatImageView ivError = (AppCompatImageView) b_2.k(id, rootView);
      if (ivError == null) {
        break missingId;
      }

      id = IdRes.ll_error;
      LinearLayoutCompat llError = (LinearLayoutCompat) b_2.k(id, rootView);
      if (llError == null) {
        break missingId;
      }

      id = IdRes.ll_loading;
      LinearLayoutCompat llLoading = (LinearLayoutCompat) b_2.k(id, rootView);
      if (llLoading == null) {
        break missingId;
      }

      id = IdRes.lottie;
      LottieAnimationView lottie = (LottieAnimationView) b_2.k(id, rootView);
      if (lottie == null) {
        break missingId;
      }

      id = IdRes.rv_sync_record;
      RecyclerView rvSyncRecord = (RecyclerView) b_2.k(id, rootView);
      if (rvSyncRecord == null) {
        break missingId;
      }

      id = IdRes.tv_error_info;
      TextView tvErrorInfo = (TextView) b_2.k(id, rootView);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = IdRes.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) b_2.k(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) b_2.k(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes.view_empty;
      AppCompatTextView viewEmpty = (AppCompatTextView) b_2.k(id, rootView);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentAccountSyncListBinding((ConstraintLayout) rootView, btSyncUpload,
          flAccount);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
