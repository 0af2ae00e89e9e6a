/*
 * Binds the me_list_section layout into an existing parent, exposing its accessory image and title
 * text. inflate adds the layout into parent and binds parent as root; bind requires both children
 * and names the first missing one in the exception.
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

public final class MeListSectionBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView accessory;

  @NonNull
  public final TextView title;

  public MeListSectionBinding(@NonNull View rootView, @NonNull ImageView accessory,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accessory = accessory;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MeListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected with the message "parent" before inflation, because the binding is built
    // from parent itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.me_list_section, parent);
    // The returned binding's root is parent, so getRoot gives back the caller's own ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static MeListSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // accessory is checked first, so when both children are absent the error names accessory.
      id = R.id.accessory;
      ImageView accessory = ViewBindings.findChildViewById(rootView, id);
      if (accessory == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MeListSectionBinding(rootView, accessory, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
