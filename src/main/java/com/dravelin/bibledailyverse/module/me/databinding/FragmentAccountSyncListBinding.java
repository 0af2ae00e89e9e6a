/*
 * Binds the fragment_account_sync_list layout. Its holder exposes the ConstraintLayout root plus
 * two FrameLayouts, btSyncUpload and flAccount. bind requires fourteen children to be present,
 * covering retry and sign-out controls, avatar, error, loading and empty views, a Lottie view and
 * a RecyclerView. The first missing child, in lookup order, is reported in a NullPointerException.
 * Inflation always ends in bind, so a layout missing any of the fourteen children throws before a
 * holder is returned.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

import com.dravelin.bibledailyverse.R;

public final class FragmentAccountSyncListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The FrameLayout found under bt_sync_upload; it is set only after all fourteen lookups succeed.
   */
  @NonNull
  public final FrameLayout btSyncUpload;

  /**
   * The FrameLayout found under fl_account.
   */
  @NonNull
  public final FrameLayout flAccount;

  /**
   * Does no checking of its own. bind passes it only views that were found under rootView.
   */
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
    // Inflated without attaching so that layout params come from parent but attachment stays under
    // attachToParent. If that flag is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_account_sync_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSyncListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // IDs are drawn from three classes: R.id, app.bible.IdRes for iv_avatar and tv_title, and
    // app.amen.IdRes for lottie. Order matters for reporting: if both ll_error and view_empty are
    // missing, ll_error is named.
    missingId: {
      id = R.id.bt_retry;
      AppCompatButton btRetry = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.bt_sign_out;
      // bt_sign_out must be an AppCompatTextView, not a button type; a Button there fails this
      // cast.
      AppCompatTextView btSignOut = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btSignOut == null) {
        break missingId;
      }

      id = R.id.bt_sync_upload;
      FrameLayout btSyncUpload = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btSyncUpload == null) {
        break missingId;
      }

      id = R.id.fl_account;
      FrameLayout flAccount = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAccount == null) {
        break missingId;
      }

      id = app.bible.IdRes.iv_avatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_error;
      AppCompatImageView ivError = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayoutCompat llError = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayoutCompat llLoading = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = app.amen.IdRes.lottie;
      LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The list view must be a RecyclerView. Only its presence and type are checked here; the
      // holder does not keep it.
      id = R.id.rv_sync_record;
      RecyclerView rvSyncRecord = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSyncRecord == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = app.bible.IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_empty;
      AppCompatTextView viewEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Only btSyncUpload and flAccount are kept from the fourteen lookups. The root must be a
      // ConstraintLayout or this cast throws.
      return new FragmentAccountSyncListBinding((ConstraintLayout) rootView, btSyncUpload,
          flAccount);
    }
    // Names the failing ID, taken from whichever class supplied it, through the shared resource
    // table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
