/*
 * Kind 0 marks the first flag true and passes (second, first) to AdManager.checkBothLoaded. Any
 * other kind starts an interstitial preload for INTER_OPEN_AD_PRELOAD whose callback holds two
 * actions over the same pair of flags.
 */
package ad;

import com.dravelin.bibledailyverse.module.ad.AdManager;
import com.dravelin.bibledailyverse.module.ad.AdPlace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ref.Flag;

public final class InterAdAction implements Function0 {
    public final int kind;
    public final Flag first;
    public final Flag second;

    public InterAdAction(Flag op1, Flag op2, int kind) {
        this.kind = kind;
        this.first = op1;
        this.second = op2;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            first.value = true;
            AdManager.checkBothLoaded(second, first);
            return Unit.INSTANCE;
        }
        AdPlace place = AdPlace.INTER_OPEN_AD_PRELOAD;
        // ActionRunner kind 0 sets its target, here first, and then calls checkBothLoaded(second,
        // first), the same step as kind 0 of this class.
        ActionRunner onComplete = new ActionRunner(0, first, second);
        Function0 loader = new InterAdAction(first, second, 0);
        AdLoadCallback callback = new AdLoadCallback(loader, onComplete);
        AdManager.interAds.preloadInterAd(place, false, callback);
        return Unit.INSTANCE;
    }
}
