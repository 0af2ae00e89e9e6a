/*
 * RelativeLayout that keeps references to the parts of a native ad layout so a renderer can find
 * each part by role. Each setter only stores the reference; none of them adds the view to this
 * layout, which the caller must do separately. Getters return whatever was last stored, or null if
 * nothing was. The three text setters write to the view currently registered for their role and do
 * nothing when that slot is null or holds a view that is not a TextView.
 */
package nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvator.ads.optActualAd.nativeadrender.AdChoicesView;
import com.jalvator.ads.optAdApi.nativeview.AdIconView;
import com.jalvator.ads.optAdApi.nativeview.MediaView;

public final class NativeAdView extends RelativeLayout {
    /**
     * Set only through setAdLogoIconView; NativeAdViewBinder does not assign it, nor
     * advertuserView or starRatingView.
     */
    public AdIconView adLogoIconView;
    public AdChoicesView adChoicesView;
    public View callToActionView;
    public TextView adFlagView;
    public AdIconView adIconView;
    public View descView;
    public MediaView mediaView;
    public TextView advertuserView;
    public View titleView;
    public ViewGroup starRatingView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setAdLogoIconView(AdIconView adPrivacyIconView) {
        this.adLogoIconView = adPrivacyIconView;
    }

    public void setAdChoicesView(AdChoicesView adChoicesView) {
        this.adChoicesView = adChoicesView;
    }

    public AdChoicesView getAdChoicesView() {
        return adChoicesView;
    }

    public AdIconView getAdLogoIconView() {
        return adLogoIconView;
    }

    public void setCallToActionView(View view) {
        this.callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setAdFlagView(TextView adFlagView) {
        this.adFlagView = adFlagView;
    }

    public TextView getAdFlagView() {
        return adFlagView;
    }

    public void setAdIconView(AdIconView adIconView) {
        this.adIconView = adIconView;
    }

    public AdIconView getAdIconView() {
        return adIconView;
    }

    public void setDescView(View view) {
        this.descView = view;
    }

    public View getDescView() {
        return descView;
    }

    public void setMediaView(MediaView view) {
        this.mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setAdvertuserView(TextView view) {
        this.advertuserView = view;
    }

    public TextView getAdvertuserView() {
        return advertuserView;
    }

    public void setTitleView(View view) {
        this.titleView = view;
    }

    public View getTitleView() {
        return titleView;
    }

    public void setStarRatingView(ViewGroup viewGroup) {
        this.starRatingView = viewGroup;
    }

    public ViewGroup getStarRatingView() {
        return starRatingView;
    }

    /**
     * Reads the call-to-action slot at call time, so it must come after setCallToActionView; with
     * no view, or a non-text view, the string is dropped.
     */
    public void setcallToActionViewText(String str) {
        View view = this.callToActionView;
        if (view instanceof TextView) {
            ((TextView) view).setText(str);
        } else if (view instanceof Button) {
            ((Button) view).setText(str);
        }
    }

    /**
     * Same rule as the call-to-action text: it needs setTitleView first, otherwise nothing is
     * shown.
     */
    public void setTitle(String str) {
        View view = this.titleView;
        if (view instanceof TextView) {
            ((TextView) view).setText(str);
        } else if (view instanceof Button) {
            ((Button) view).setText(str);
        }
    }

    /**
     * Same rule: it needs setDescView first, otherwise the text is dropped.
     */
    public void setDesc(String str) {
        View view = this.descView;
        if (view instanceof TextView) {
            ((TextView) view).setText(str);
        } else if (view instanceof Button) {
            ((Button) view).setText(str);
        }
    }
}
