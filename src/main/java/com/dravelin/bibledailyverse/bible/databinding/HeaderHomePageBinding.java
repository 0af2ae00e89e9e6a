/*
 * Holds typed references to the home-page header's views: its cards, search rows, mood button and
 * badge, plan number and title. Callers then read fields instead of searching the view tree. A
 * binding comes from bind, either called directly on a view that is already inflated or reached
 * through inflate, which first inflates R.layout.header_home_page. bind checks each required child
 * in a fixed order and throws at the first one it cannot find, so a binding it returns has every
 * field filled. All fields are final and set once in the constructor, so they keep the views found
 * at bind time.
 */
package com.dravelin.bibledailyverse.bible.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravelin.bibledailyverse.bible.widget.TodayCardView;
import com.dravelin.bibledailyverse.module.amen.AmenCardView;
import com.dravelin.bibledailyverse.module.amen.AmenImageView;
import com.dravelin.bibledailyverse.module.amen.GospelPsalmCardView;

import ad.ViewIds;
import app.amen.IdRes;
import com.dravelin.bibledailyverse.R;

public final class HeaderHomePageBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMood;

  @NonNull
  public final TodayCardView cardBible;

  @NonNull
  public final TodayCardView cardMedia;

  @NonNull
  public final TodayCardView cardPlan;

  @NonNull
  public final LinearLayout cardSearch;

  @NonNull
  public final GospelPsalmCardView gospelPsalmCard;

  @NonNull
  public final AmenImageView ivAmenBg;

  @NonNull
  public final LinearLayout llSearchGospels;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final ImageView moodBadge;

  @NonNull
  public final AmenCardView prayCard;

  @NonNull
  public final AppCompatTextView tvPlanNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TodayCardView vCardGospels;

  @NonNull
  public final TodayCardView vCardSearch;

  public HeaderHomePageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMood,
      @NonNull TodayCardView cardBible, @NonNull TodayCardView cardMedia,
      @NonNull TodayCardView cardPlan, @NonNull LinearLayout cardSearch,
      @NonNull GospelPsalmCardView gospelPsalmCard, @NonNull AmenImageView ivAmenBg,
      @NonNull LinearLayout llSearchGospels, @NonNull LinearLayout llToday,
      @NonNull ImageView moodBadge, @NonNull AmenCardView prayCard,
      @NonNull AppCompatTextView tvPlanNumber, @NonNull TextView tvTitle,
      @NonNull TodayCardView vCardGospels, @NonNull TodayCardView vCardSearch) {
    // Assigns the references without checking them, so code calling this constructor directly must
    // pass views that belong to this layout.
    this.rootView = rootView;
    this.btnMood = btnMood;
    this.cardBible = cardBible;
    this.cardMedia = cardMedia;
    this.cardPlan = cardPlan;
    this.cardSearch = cardSearch;
    this.gospelPsalmCard = gospelPsalmCard;
    this.ivAmenBg = ivAmenBg;
    this.llSearchGospels = llSearchGospels;
    this.llToday = llToday;
    this.moodBadge = moodBadge;
    this.prayCard = prayCard;
    this.tvPlanNumber = tvPlanNumber;
    this.tvTitle = tvTitle;
    this.vCardGospels = vCardGospels;
    this.vCardSearch = vCardSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This outer layout, not any single card, is what a screen or list adds to its hierarchy.
    return rootView;
  }

  @NonNull
  public static HeaderHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container, so
    // the caller supplies layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent's layout params are
    // still applied but the returned root is the layout's own top view rather than the parent.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.header_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_mood;
      ImageView btnMood = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnMood == null) {
        break missingId;
      }

      id = R.id.card_bible;
      TodayCardView cardBible = (TodayCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBible == null) {
        break missingId;
      }

      // This id comes from ViewIds rather than R.id, but it must still name a view inside this
      // layout or bind fails here.
      id = ViewIds.card_media;
      TodayCardView cardMedia = (TodayCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardMedia == null) {
        break missingId;
      }

      id = R.id.card_plan;
      TodayCardView cardPlan = (TodayCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPlan == null) {
        break missingId;
      }

      id = R.id.card_search;
      LinearLayout cardSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.gospel_psalm_card;
      GospelPsalmCardView gospelPsalmCard = (GospelPsalmCardView) ViewBindings.findChildViewById(rootView, id);
      if (gospelPsalmCard == null) {
        break missingId;
      }

      // The header view must exist for bind to succeed, yet no field keeps it, and the constructor
      // never receives it.
      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Ids from IdRes are looked up the same way as R.id ids; only the source of the constant
      // differs.
      id = IdRes.iv_amen_bg;
      AmenImageView ivAmenBg = (AmenImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAmenBg == null) {
        break missingId;
      }

      id = R.id.ll_search_gospels;
      LinearLayout llSearchGospels = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearchGospels == null) {
        break missingId;
      }

      id = R.id.ll_today;
      LinearLayout llToday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llToday == null) {
        break missingId;
      }

      id = R.id.mood_badge;
      ImageView moodBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moodBadge == null) {
        break missingId;
      }

      id = R.id.pray_card;
      AmenCardView prayCard = (AmenCardView) ViewBindings.findChildViewById(rootView, id);
      if (prayCard == null) {
        break missingId;
      }

      id = R.id.tv_plan_number;
      AppCompatTextView tvPlanNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlanNumber == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_card_gospels;
      TodayCardView vCardGospels = (TodayCardView) ViewBindings.findChildViewById(rootView, id);
      if (vCardGospels == null) {
        break missingId;
      }

      id = R.id.v_card_search;
      TodayCardView vCardSearch = (TodayCardView) ViewBindings.findChildViewById(rootView, id);
      if (vCardSearch == null) {
        break missingId;
      }

      // The cast runs only after every child lookup succeeds, so a root of another type gets past
      // the lookups and then fails with ClassCastException.
      return new HeaderHomePageBinding((ConstraintLayout) rootView, btnMood, cardBible, cardMedia,
          cardPlan, cardSearch, gospelPsalmCard, ivAmenBg, llSearchGospels, llToday, moodBadge,
          prayCard, tvPlanNumber, tvTitle, vCardGospels, vCardSearch);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, a missing
    // btn_mood is reported as <package>:id/btn_mood, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
