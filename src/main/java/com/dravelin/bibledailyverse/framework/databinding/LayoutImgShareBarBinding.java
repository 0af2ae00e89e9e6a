/*
 * Binds the image-share bar, a linear root containing three included item layouts under ll_edit,
 * ll_more and ll_save. Each included view is located here and then handed to
 * ItemImgShareBinding.bind. The bar's fields are therefore nested bindings rather than views, and
 * each one in turn requires its own iv_icon and tv_title.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.core.IdRes;
import app.core.LayoutRes;

public final class LayoutImgShareBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemImgShareBinding llEdit;

  @NonNull
  public final ItemImgShareBinding llMore;

  @NonNull
  public final ItemImgShareBinding llSave;

  public LayoutImgShareBarBinding(@NonNull LinearLayout rootView,
      @NonNull ItemImgShareBinding llEdit, @NonNull ItemImgShareBinding llMore,
      @NonNull ItemImgShareBinding llSave) {
    this.rootView = rootView;
    this.llEdit = llEdit;
    this.llMore = llMore;
    this.llSave = llSave;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgShareBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgShareBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.layout_img_share_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgShareBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.ll_edit;
      // Only the root of the included layout is looked up here; the nested bind on the next step
      // resolves its children.
      View llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }
      // This nested bind throws its own NullPointerException naming iv_icon or tv_title before
      // ll_more is searched. An ll_edit missing its icon is therefore reported even when ll_more
      // is also absent.
      ItemImgShareBinding binding_llEdit = ItemImgShareBinding.bind(llEdit);

      id = IdRes.ll_more;
      View llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }
      ItemImgShareBinding binding_llMore = ItemImgShareBinding.bind(llMore);

      id = IdRes.ll_save;
      View llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }
      ItemImgShareBinding binding_llSave = ItemImgShareBinding.bind(llSave);

      return new LayoutImgShareBarBinding((LinearLayout) rootView, binding_llEdit, binding_llMore,
          binding_llSave);
    }
    // Only lookups made in this method reach here, so the reported ID is one of ll_edit, ll_more
    // or ll_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
