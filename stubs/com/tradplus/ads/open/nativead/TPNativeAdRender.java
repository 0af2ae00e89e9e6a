// Stand-in for the TradPlus SDK (com.tradplus.ads), not on Maven Central: ads load at once, with no
// network (stubs/standin/StandInAds, stubs/standin/TradPlusAd).
// The app's renderer of a native ad: it lays out the ad's material and names the views a tap on
// which counts as a click.
package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

import java.util.ArrayList;

public abstract class TPNativeAdRender {
    private final ArrayList<View> clickViews = new ArrayList<>();

    public abstract ViewGroup createAdLayoutView();

    public abstract ViewGroup renderAdView(TPNativeAdView adView);

    public ArrayList<View> getClickViews() {
        return clickViews;
    }

    public void setImageView(ImageView view, boolean clickable) {
        addClick(view, clickable);
    }

    public void setIconView(ImageView view, boolean clickable) {
        addClick(view, clickable);
    }

    public void setTitleView(TextView view, boolean clickable) {
        addClick(view, clickable);
    }

    public void setSubTitleView(TextView view, boolean clickable) {
        addClick(view, clickable);
    }

    public void setCallToActionView(TextView view, boolean clickable) {
        addClick(view, clickable);
    }

    public void setAdChoicesContainer(FrameLayout view, boolean clickable) {
        addClick(view, clickable);
    }

    private void addClick(View view, boolean clickable) {
        if (view != null && clickable) {
            clickViews.add(view);
        }
    }
}
