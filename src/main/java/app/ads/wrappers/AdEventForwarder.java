/*
 * Relays callbacks from an ActualAd to the AdLoadListener held by its owning AdWrapper, and keeps
 * the owner's ecpm current. Each relaying method reads owner.listener at the moment of the call,
 * so events that arrive while it is null are dropped and a listener assigned later gets only later
 * events. Where a callback carries an ActualAd, that ad's own adInfo is preferred and owner.adInfo
 * is the fallback. Load failures are not sent to the listener directly but go through
 * owner.notifyError.
 */
package app.ads.wrappers;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;

import ad.listener.AdLoadListener;

import adcallback.ExtendedAdListener;

import ads.param.AdPaidInfo;

public final class AdEventForwarder implements ExtendedAdListener {

    /**
     * The wrapper whose listener, adInfo and ecpm the callbacks use; each createAd in this package
     * passes the wrapper itself, so owner is the wrapper that holds this ad.
     */
    public final AdWrapper owner;

    public AdEventForwarder(AdWrapper owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoadFailed(int adType, int errorCode, int subCode, String errorMessage) {
        // notifyError does its own null check on the listener and passes only errorCode, subCode
        // and errorMessage on, leaving adType behind.
        owner.notifyError(adType, errorCode, subCode, errorMessage);
    }

    @Override
    public final void onAdStatus(int adType, ActualAd ad) {
        // Read once into a local so the null check and the call use the same reference even if
        // owner.listener is reassigned in between.
        AdLoadListener listener = owner.listener;
        if (listener != null) {
            // Falls back to owner.adInfo when ad.adInfo is null.
            OptAdInfoInner innerAdInfo = ad.adInfo;
            listener.onAdShown(innerAdInfo == null ? owner.adInfo : innerAdInfo);
        }
    }

    @Override
    public final void onAdReady() {

    }

    @Override
    public final void onAdReport(int adType, int paidValue, ActualAd ad) {
        System.currentTimeMillis();
        AdLoadListener listener = owner.listener;
        if (listener != null) {
            listener.onAdRewarded(owner.adInfo);
        }
    }

    @Override
    public final void onAdDismissed() {
        AdLoadListener listener = owner.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public final void onRevenue(double price) {
        AdLoadListener listener = owner.listener;
        if (listener != null) {
            listener.onRevenueReported(price);
        }
    }

    @Override
    public final void onCost(double price) {
        AdLoadListener listener = owner.listener;
        if (listener != null) {
            listener.onPriceChanged(price);
        }
    }

    @Override
    public final void onAdClicked2() {
        AdLoadListener listener = owner.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public final void onAdShown() {
        AdLoadListener listener = owner.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public final void onPriceChanged(double price) {
        // Stored as is; getEcpm returns it only when it is at least 1e-10, so a price of 0 or
        // below makes getEcpm fall back to the weighted eCPM.
        owner.ecpm = price;
    }

    @Override
    public final void onAdFailed(int adType, int errorCode, int subCode, String errorMessage, ActualAd ad) {
        AdLoadListener listener = owner.listener;
        if (listener != null) {
            OptAdInfoInner innerAdInfo = ad.adInfo;
            // ad must be non-null here, since its adInfo is read without a check.
            listener.onAdImpression(innerAdInfo == null ? owner.adInfo : innerAdInfo);
        }
    }

    @Override
    public final void onAdLoaded(ActualAd ad) {
        if (owner.listener != null) {
            OptAdInfoInner innerAdInfo = ad.adInfo;
        }
    }

    @Override
    public final void onAdBidReady(int adType, ActualAd ad) {
        if (owner.listener != null) {
            OptAdInfoInner innerAdInfo = ad.adInfo;
        }
    }

    @Override
    public final void onAdWin(int adType, ActualAd ad) {
        AdLoadListener listener = owner.listener;
        if (listener != null) {
            OptAdInfoInner innerAdInfo = ad.adInfo;
            listener.onAdFailed(innerAdInfo == null ? owner.adInfo : innerAdInfo);
        }
    }

    @Override
    public final void onAdLose(int adType, int errorCode, ActualAd ad) {
        if (owner.listener != null) {
            OptAdInfoInner innerAdInfo = ad.adInfo;
        }
    }

    @Override
    public final void onAdDataUpdated(AdPaidInfo info, ActualAd ad) {
        if (owner.listener != null) {
            OptAdInfoInner innerAdInfo = ad.adInfo;
        }
    }

    @Override
    public final void onAdDismissed2() {
        // Requires owner.adInfo to be non-null, unlike getEcpm, which handles a null adInfo.
        owner.ecpm = owner.adInfo.getWeightEcpm();
    }
}
