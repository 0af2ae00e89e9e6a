/*
 * Inflates a layout resource, finds its ad parts by resource name, registers them on a new
 * NativeAdView, puts that view into the container in place of its old children, and returns
 * whatever the adapter's renderAd reports.
 */
package nativead;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvator.ads.optActualAd.impl.NativeAdAdapter;
import com.jalvator.ads.optActualAd.nativeadrender.AdChoicesView;
import com.jalvator.ads.optAdApi.nativeview.AdIconView;
import com.jalvator.ads.optAdApi.nativeview.MediaView;

public final class NativeAdViewBinder {

    public static boolean bindAdView(NativeAdAdapter<?> adapter, ViewGroup container, int resId) {
        // Inflated with a null parent, so the root has no layout params until it is added to the
        // ad view below.
        View layout = LayoutInflater.from(container.getContext()).inflate(resId, null);
        Context context = container.getContext();
        String packageName = context.getPackageName();

        NativeAdView adView = new NativeAdView(container.getContext());
        // getIdentifier returns 0 when no resource has that name; each result is also cast to its
        // declared type, so a view of another class under that ID throws ClassCastException.
        TextView titleView = (TextView) layout.findViewById(context.getResources().getIdentifier("ad_title", "id", packageName));
        TextView descView = (TextView) layout.findViewById(context.getResources().getIdentifier("ad_desc", "id", packageName));
        Button ctaView = layout.findViewById(context.getResources().getIdentifier("ad_btn", "id", packageName));
        MediaView mediaView = layout.findViewById(context.getResources().getIdentifier("ad_media", "id", packageName));
        AdIconView adIconView = layout.findViewById(context.getResources().getIdentifier("ad_icon_media", "id", packageName));
        AdChoicesView adChoicesView = layout.findViewById(context.getResources().getIdentifier("native_ad_choices_view", "id", packageName));
        TextView flagView = layout.findViewById(context.getResources().getIdentifier("ad_flag", "id", packageName));

        // This must come before the width and height writes below: adding the layout gives it
        // layout params, which it lacked after a parentless inflate.
        adView.addView(layout);
        adView.setTitleView(titleView);
        adView.setDescView(descView);
        adView.setAdIconView(adIconView);
        adView.setAdChoicesView(adChoicesView);
        adView.setCallToActionView(ctaView);
        adView.setMediaView(mediaView);
        adView.setAdFlagView(flagView);

        // Makes the container visible and drops its previous children, so only this ad view
        // remains in it.
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();

        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the layout fills the ad view's width and
        // wraps its height.
        layout.getLayoutParams().width = -1;
        layout.getLayoutParams().height = -2;

        // The ad view itself wraps its content in both directions (-2, -2).
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(17);
        container.addView(adView, layoutParams);
        // The boolean comes straight from the adapter; all the view setup above stays in place
        // even when it returns false.
        return adapter.renderAd(adView);
    }
}
