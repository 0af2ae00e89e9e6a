/*
 * Inflates the activity_main layout and binds its root ConstraintLayout plus four required
 * children: a MagicIndicator, an image button, a FrameLayout and a ViewPager2. Both inflate
 * overloads delegate to bind, which looks up each child by ID in order and throws on the first
 * absent one, so every field of a returned binding is non-null. The root itself is taken from the
 * passed view by a cast rather than by an ID lookup.
 */
package com.dravelin.bibledailyverse.bible.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.bible.IdRes;
import com.dravelin.bibledailyverse.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator bottomBar;

  @NonNull
  public final AppCompatImageView btnQuiz;

  @NonNull
  public final FrameLayout moodDialog;

  @NonNull
  public final ViewPager2 vp;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator bottomBar, @NonNull AppCompatImageView btnQuiz,
      @NonNull FrameLayout moodDialog, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnQuiz = btnQuiz;
    this.moodDialog = moodDialog;
    this.vp = vp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than the parent, so bind receives
    // the root even when the view is attached by hand afterwards. A true attachToParent with a
    // null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this labeled block leaves id set to the lookup that failed, which the code
    // below turns into a resource name for the exception message.
    missingId: {
      id = R.id.bottom_bar;
      MagicIndicator bottomBar = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_quiz;
      AppCompatImageView btnQuiz = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnQuiz == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout or a
      // ClassCastException is thrown here. This happens after bottom_bar and btn_quiz have already
      // been checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.mood_dialog;
      FrameLayout moodDialog = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (moodDialog == null) {
        break missingId;
      }

      id = IdRes.vp;
      ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityMainBinding(clContainer, bottomBar, btnQuiz, moodDialog,
          vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
