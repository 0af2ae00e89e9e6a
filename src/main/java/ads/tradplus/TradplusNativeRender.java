/*
 * Supplies the TradPlus native renderer with views from an existing NativeAdView.
 * createAdLayoutView hands back that container, and renderAdView fills its media, icon, text,
 * ad-choices and flag slots from a TPNativeAdView. It then registers those views with the base
 * renderer so the SDK can bind them, and returns the container's first child.
 */
package ads.tradplus;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvator.ads.optAdApi.nativeview.AdIconView;
import com.jalvator.ads.optAdApi.nativeview.MediaView;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.common.TPImageLoader;
import com.tradplus.ads.open.nativead.TPNativeAdRender;

import nativead.NativeAdView;

public final class TradplusNativeRender extends TPNativeAdRender {
    public final NativeAdView container;

    public TradplusNativeRender(NativeAdView nativeAdView) {
        this.container = nativeAdView;
    }

    @Override
    public ViewGroup createAdLayoutView() {
        return this.container;
    }

    @Override
    public ViewGroup renderAdView(TPNativeAdView adView) {
        ViewGroup view = null;
        // Returns null when the container has no first child or that child is not a ViewGroup, and
        // nothing is added to the layout in that case.
        if (container.getChildCount() > 0) {
            Object child = container.getChildAt(0);
            if (child instanceof ViewGroup) {
                view = (ViewGroup) container.getChildAt(0);
            }
        }
        if (view == null) {
            return null;
        }
        RelativeLayout.LayoutParams mediaParams = new RelativeLayout.LayoutParams(-1, -1);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(-2, -2);
        // Media gets match-parent width and wrap-content height and is centred in its parent; the
        // icon and ad-choices wrappers use wrap-content both ways.
        mediaParams = new RelativeLayout.LayoutParams(-1, -2);
        mediaParams.addRule(13);

        final NativeAdView nativeView = container;
        ImageView mainImage = new ImageView(nativeView.getContext());
        MediaView media = new MediaView(nativeView.getContext());
        mainImage.setLayoutParams(mediaParams);
        media.setLayoutParams(mediaParams);
        // Media source order: the ad's own media view, then a main image drawable, then a main
        // image URL fetched through TPImageLoader; with none of these the MediaView is added
        // empty.
        if (adView.getMediaView() != null) {
            media.addView(adView.getMediaView());
        } else if (adView.getMainImage() != null) {
            mainImage.setImageDrawable(adView.getMainImage());
            media.addView(mainImage);
        } else if (adView.getMainImageUrl() != null) {
            TPImageLoader.getInstance().loadImage(
                    mainImage, adView.getMainImageUrl());
            media.addView(mainImage);
        }
        nativeView.getMediaView().addView(media);
        ImageView advIcon = new ImageView(nativeView.getContext());
        // The icon follows the same order, drawable first and URL second; otherwise the ImageView
        // stays blank but is still added.
        if (adView.getIconImage() != null) {
            advIcon.setImageDrawable(adView.getIconImage());
        } else if (adView.getIconImageUrl() != null) {
            TPImageLoader.getInstance().loadImage(
                    advIcon, adView.getIconImageUrl());
        }
        AdIconView iconParent = new AdIconView(nativeView.getContext());
        iconParent.addView(advIcon);
        iconParent.setLayoutParams(iconParams);
        nativeView.getAdIconView().addView(iconParent);
        // The text fields are filled through the NativeAdView setters, and the same views are
        // handed to the renderer below.
        nativeView.setTitle(adView.getTitle());
        nativeView.setDesc(adView.getSubTitle());
        nativeView.setcallToActionViewText(adView.getCallToAction());
        FrameLayout choiceParent = new FrameLayout(nativeView.getContext());
        AdIconView choicesView = new AdIconView(nativeView.getContext());
        choicesView.addView(choiceParent);
        choicesView.setLayoutParams(iconParams);
        // choiceParent is still passed to setAdChoicesContainer even when the layout has no
        // ad-choices slot and it is never attached.
        if (nativeView.getAdChoicesView() != null) {
            nativeView.getAdChoicesView().addView(choicesView);
        }
        // Add an "Ad" label when the layout has no flag view of its own
        if (nativeView.getAdFlagView() == null) {
            TextView adTag = new TextView(nativeView.getContext());
            // A fixed 50 by 35 pixel label pinned to the top of the returned view, with 15 pixel
            // side margins and centred text.
            RelativeLayout.LayoutParams flagParams = new RelativeLayout.LayoutParams(50, 35);
            flagParams.addRule(10);
            flagParams.setMargins(15, 0, 15, 0);
            adTag.setLayoutParams(flagParams);
            adTag.setBackgroundColor(Color.argb(255, 234, 234, 234));
            adTag.setGravity(17);
            adTag.setText("Ad");
            adTag.setTextSize(10.0f);
            adTag.setTextColor(Color.argb(255, 45, 174, 201));
            adTag.bringToFront();
            view.addView(adTag);
        }
        // Only the media wrapper is added as an extra click view; the title, description and
        // call-to-action views come from the container and are cast to TextView, so any other view
        // type there throws ClassCastException.
        this.getClickViews().add(media);

        this.setImageView(mainImage, true);
        this.setIconView(advIcon, true);
        this.setTitleView((TextView) nativeView.getTitleView(), true);
        this.setSubTitleView((TextView) nativeView.getDescView(), true);
        this.setCallToActionView((TextView) nativeView.getCallToActionView(), true);
        this.setAdChoicesContainer(choiceParent, false);
        return view;
    }
}
