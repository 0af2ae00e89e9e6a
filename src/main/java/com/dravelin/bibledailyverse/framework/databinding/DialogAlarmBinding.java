/*
 * Binds the alarm dialog layout to typed fields for its confirm text and its three wheel pickers
 * for AM/PM, hour and minute. The inflate overloads create the tree from the dialog_alarm layout
 * and hand the root to bind. bind requires six ids in a fixed order and throws with the name of
 * the first one that is absent. getRoot narrows its return type to FrameLayout, so callers can use
 * the root as one without a cast.
 */
package com.dravelin.bibledailyverse.framework.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aigestudio.wheelpicker.WheelPicker;

import app.core.IdRes;
import app.core.LayoutRes;

public final class DialogAlarmBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelPicker amPicker;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  public DialogAlarmBinding(@NonNull FrameLayout rootView, @NonNull TextView tvConfirm,
      @NonNull WheelPicker amPicker, @NonNull WheelPicker hourPicker,
      @NonNull WheelPicker minutePicker) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.amPicker = amPicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }

  /**
   * Covariant override: it still satisfies ViewBinding.getRoot, but it returns the FrameLayout
   * type directly.
   */
  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the inflater returns the
    // dialog's root rather than the parent.
    View root = inflater.inflate(LayoutRes.dialog_alarm, parent, false);
    // With attachToParent true and a null parent, addView fails, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // timePicker and tv_title are checked only for presence; they are not stored, but bind still
      // throws if either is missing.
      id = IdRes.timePicker;
      LinearLayout timePicker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = IdRes.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The wheel ids map to fields by position: wv_am becomes amPicker, wv_hour becomes
      // hourPicker and wv_minute becomes minutePicker, matching the constructor's argument order.
      id = IdRes.wv_am;
      WheelPicker wvAm = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
      if (wvAm == null) {
        break missingId;
      }

      id = IdRes.wv_hour;
      WheelPicker wvHour = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = IdRes.wv_minute;
      WheelPicker wvMinute = (WheelPicker) ViewBindings.findChildViewById(rootView, id);
      if (wvMinute == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast fails with a ClassCastException for any other
      // root type.
      return new DialogAlarmBinding((FrameLayout) rootView, tvConfirm, wvAm, wvHour, wvMinute);
    }
    // Only reached after a break, and id then holds the failing id; getResourceName throws
    // Resources.NotFoundException if that id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
