/*
 * Binds an empty-state view: an icon, a title text and a text view used as a button, all inside a
 * ConstraintLayout root. inflate builds it from its layout resource and calls bind. bind checks
 * btn, iv_icon and tv_title in that order, and returns a binding or throws naming the first
 * missing id.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.IdRes;
import app.core.LayoutRes;

public final class NormalEmptyViewBinding implements ViewBinding {

   @NonNull
   public final TextView button;

   /**
    * Typed as ImageView, so any ImageView subclass with id iv_icon satisfies bind.
    */
   @NonNull
   public final ImageView icon;

   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final TextView title;

   public NormalEmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView button, @NonNull ImageView icon, @NonNull TextView title) {
      this.root = rootView;
      this.button = button;
      this.icon = icon;
      this.title = title;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.root;
   }

   @NonNull
   public static NormalEmptyViewBinding bind(@NonNull View rootView) {
      // i holds the id of the current lookup. For example, if btn is found but iv_icon is not, the
      // exception names iv_icon.
      int i = IdRes.btn;
      TextView button = (TextView)ViewBindings.findChildViewById(rootView, i);
      if (button == null) {
         i = IdRes.btn;
      } else {
         i = IdRes.iv_icon;
         ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, i);
         if (icon == null) {
            i = IdRes.iv_icon;
         } else {
            // The root is cast before tv_title is looked up. A root that is not a ConstraintLayout
            // therefore throws ClassCastException even when tv_title is missing, and no missing-id
            // message is produced.
            ConstraintLayout layout = (ConstraintLayout)rootView;
            i = IdRes.tv_title;
            TextView title = (TextView)ViewBindings.findChildViewById(rootView, i);
            if (title != null) {
               return new NormalEmptyViewBinding(layout, button, icon, title);
            }
         }
      }

      // Reached only on a failed lookup. The message ends in the full resource name for i.
      String resourceName = rootView.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static NormalEmptyViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so bind gets the root itself. When attachToParent is true,
      // parent must be non-null for addView.
      View root = inflater.inflate(LayoutRes.normal_empty_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static NormalEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root is created detached and its layout_ attributes have no container
      // to resolve against.
      return inflate(inflater, null, false);
   }
}
