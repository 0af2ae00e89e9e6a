/*
 * Binds the setting_switch_item_view layout into a caller's parent and exposes its switch, icon
 * and title. inflate adds the layout's views to parent and binds parent, so getRoot returns the
 * caller's ViewGroup. bind requires all three children and, at the first absent one, throws with
 * its resource name.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class SettingSwitchItemViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Switch itemSwitch;

  @NonNull
  public final TextView title;

  /**
   * The constructor takes the switch before icon and title, matching the order in which bind looks
   * them up rather than the field order.
   */
  public SettingSwitchItemViewBinding(@NonNull View rootView, @NonNull Switch itemSwitch,
      @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemSwitch = itemSwitch;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSwitchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.setting_switch_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingSwitchItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The switch is found by R.id.item_switch, while icon and title use the IdRes IDs. It is
      // checked first, so a layout missing all three reports item_switch.
      id = R.id.item_switch;
      Switch itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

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

      return new SettingSwitchItemViewBinding(rootView, itemSwitch, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
