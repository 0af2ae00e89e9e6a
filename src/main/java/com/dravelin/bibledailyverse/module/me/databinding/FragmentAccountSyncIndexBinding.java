/*
 * Inflates and checks the fragment_account_sync_index layout, then returns a holder around its
 * ConstraintLayout root. bind walks six required children in order: a sign-in button, an image,
 * three file text views and a sync description. It stops at the first one that is absent. No child
 * view is stored; only the root is exposed through getRoot.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravelin.bibledailyverse.R;

public final class FragmentAccountSyncIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentAccountSyncIndexBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSyncIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller receives a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSyncIndexBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. That way the same bind call runs whether or
    // not the root is later added to parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_account_sync_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSyncIndexBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The six IDs all come from R.id. Because id is reassigned before each lookup, a layout
    // lacking both tv_file_2 and tv_sync_desc reports tv_file_2. A child of the wrong widget type,
    // such as a plain Button under bt_sign_in, fails at its cast with ClassCastException.
    missingId: {
      id = R.id.bt_sign_in;
      AppCompatButton btSignIn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btSignIn == null) {
        break missingId;
      }

      id = R.id.iv_account_sync;
      AppCompatImageView ivAccountSync = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSync == null) {
        break missingId;
      }

      id = R.id.tv_file_1;
      AppCompatTextView tvFile1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFile1 == null) {
        break missingId;
      }

      id = R.id.tv_file_2;
      AppCompatTextView tvFile2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFile2 == null) {
        break missingId;
      }

      id = R.id.tv_file_3;
      AppCompatTextView tvFile3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFile3 == null) {
        break missingId;
      }

      id = R.id.tv_sync_desc;
      AppCompatTextView tvSyncDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSyncDesc == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise ClassCastException.
      return new FragmentAccountSyncIndexBinding((ConstraintLayout) rootView);
    }
    // Converts the last ID tried into its resource name for the message; this line runs only after
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
