/*
 * Works like the interstitial action but for the open-ad preload. Kind 0 marks first true and
 * passes (first, second) to checkBothLoaded, which is the reverse of InterAdAction's argument
 * order. Any other kind preloads OPEN_AD_PRELOAD through AdManager.access.
 */
package ad;

import com.dravelin.bibledailyverse.module.ad.AdManager;
import com.dravelin.bibledailyverse.module.ad.AdPlace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ref.Flag;

public final class OpenAdAction implements Function0 {
    public final int kind;
    public final Flag first;
    public final Flag second;

    public OpenAdAction(Flag op1, Flag op2, int kind) {
        this.kind = kind;
        this.first = op1;
        this.second = op2;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            first.value = true;
            AdManager.checkBothLoaded(first, second);
            return Unit.INSTANCE;
        }
        AdPlace place = AdPlace.OPEN_AD_PRELOAD;
        // The completion step is the same loaded step as kind 0.
        Function0 onComplete = new OpenAdAction(first, second, 0);
        // Loader and completion are two separate kind-0 instances over the same flags, so
        // whichever one AdLoadCallback invokes has the same effect on the flags.
        Function0 loader = new OpenAdAction(first, second, 0);
        AdLoadCallback callback = new AdLoadCallback(loader, onComplete);
        AdManager.access.preloadAd(place, false, callback);
        return Unit.INSTANCE;
    }
}
