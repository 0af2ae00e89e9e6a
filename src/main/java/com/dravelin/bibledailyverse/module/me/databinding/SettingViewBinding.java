/*
 * Binds the setting_view layout into a caller's parent and exposes its about-us, dark-mode and
 * language rows. inflate adds the layout into parent and binds parent as root. bind looks up five
 * children in order and throws, naming the first absent ID, unless all are present; the binding
 * exposes three of them.
 */
package com.dravelin.bibledailyverse.module.me.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravelin.bibledailyverse.module.me.SettingNormalItemView;
import com.dravelin.bibledailyverse.module.me.SettingSwitchItemView;

import com.dravelin.bibledailyverse.R;

public final class SettingViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SettingNormalItemView aboutUs;

  /**
   * darkMode is the only switch row; the other exposed rows are SettingNormalItemView.
   */
  @NonNull
  public final SettingSwitchItemView darkMode;

  @NonNull
  public final SettingNormalItemView language;

  public SettingViewBinding(@NonNull View rootView, @NonNull SettingNormalItemView aboutUs,
      @NonNull SettingSwitchItemView darkMode, @NonNull SettingNormalItemView language) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.darkMode = darkMode;
    this.language = language;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.setting_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is about_us, dark_mode, language, setting, share, and the error names the
      // first one missing; for example, share is named only when the other four are present.
      id = R.id.about_us;
      SettingNormalItemView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.dark_mode;
      SettingSwitchItemView darkMode = ViewBindings.findChildViewById(rootView, id);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.language;
      SettingNormalItemView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // setting and share must also exist for bind to succeed, so removing either from the layout
      // makes every bind throw, even though neither is passed to the constructor.
      id = R.id.setting;
      SettingNormalItemView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share;
      SettingNormalItemView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      return new SettingViewBinding(rootView, aboutUs, darkMode, language);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
