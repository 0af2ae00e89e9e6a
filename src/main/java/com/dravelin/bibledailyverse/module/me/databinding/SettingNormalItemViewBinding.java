/*
 * Binds the setting_normal_item_view layout into a caller's parent, exposing its icon and title.
 * inflate adds the layout into parent and binds parent, so the binding's root is that parent. bind
 * requires iv_icon, then tv_title, and throws naming the first missing one.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class SettingNormalItemViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public SettingNormalItemViewBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingNormalItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation, because the binding is
    // made from parent itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.setting_normal_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingNormalItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon is checked first, so a root lacking both children gets an error naming iv_icon.
      id = IdRes.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root kept is the rootView passed in, not a separately inflated view.
      return new SettingNormalItemViewBinding(rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
