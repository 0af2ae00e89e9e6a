/*
 * Gives typed access to the topic dialog, a ConstraintLayout root. Its fields hold an action
 * button, a content container, a back icon, a nested topic-action binding and the action text.
 * bind finds each required child in order, reading IDs from both IdRes and R.id. The included
 * action layout is turned into a LayoutTopicActionBinding, and the collected references are passed
 * positionally to the constructor. The first missing child ends the walk with a
 * NullPointerException naming its resource.
 */
package com.dravelin.bibledailyverse.search.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.bible.IdRes;
import com.dravelin.bibledailyverse.R;

public final class DialogTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButton;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * Wraps the view found under ll_topic_action, created through LayoutTopicActionBinding.bind
   * during this binding's own bind.
   */
  @NonNull
  public final LayoutTopicActionBinding topicActionBar;

  @NonNull
  public final TextView actionText;

  /**
   * Takes references in the same order bind collects them, apart from the icon lookup, which has
   * no parameter here.
   */
  public DialogTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButton, @NonNull FrameLayout flContainer,
      @NonNull AppCompatImageView backIcon, @NonNull LayoutTopicActionBinding topicActionBar,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.flContainer = flContainer;
    this.backIcon = backIcon;
    this.topicActionBar = topicActionBar;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopicBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first four IDs come from IdRes and the last two from R.id. The error message resolves
      // whichever one failed through the root's Resources.
      id = IdRes.btn_action;
      LinearLayout btnAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = IdRes.fl_container;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_topic_action;
      View lLtopicaction = ViewBindings.findChildViewById(rootView, id);
      if (lLtopicaction == null) {
        break missingId;
      }
      // Conversion into the nested binding happens immediately, before tv_action is looked up.
      LayoutTopicActionBinding llTopicAction = LayoutTopicActionBinding.bind(lLtopicaction);

      id = R.id.tv_action;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // Positional mapping: btnAction becomes actionButton, ivBack becomes backIcon, llTopicAction
      // becomes topicActionBar, and tvAction becomes actionText.
      return new DialogTopicBinding((ConstraintLayout) rootView, btnAction, flContainer, ivBack,
          llTopicAction, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
