/*
 * Wraps a TodayFragment action as a no-argument Kotlin function whose index picks the work. Index
 * 0 saves the current time in a preference and launches GospelPsalmDetailCoroutine in the
 * fragment's lifecycle scope, and any other index refreshes the verse. Both paths return Unit.
 */
package app.home;

import androidx.lifecycle.LifecycleOwnerKt;

import app.amen.AmenPreferences;
import com.dravelin.bibledailyverse.bible.home.TodayFragment;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeInitAction implements Function0 {
    public final int index;
    public final TodayFragment owner;

    public HomeInitAction(TodayFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        TodayFragment owner = this.owner;
        switch (this.index) {
            case 0:
                TodayFragment.Companion companion = TodayFragment.companion;
                // Calling getClass() throws a NullPointerException if owner is null, before any
                // preference is written.
                owner.getClass();
                AmenPreferences prefs = AmenPreferences.instance;
                long currentTimeMillis = System.currentTimeMillis();
                prefs.getClass();
                // The time is written before the coroutine is launched, so the stored value is
                // already set when that coroutine starts.
                AmenPreferences.checkDevotionTimePref.setValue(AmenPreferences.properties[1], currentTimeMillis);
                // Because it uses the fragment's lifecycle scope, the coroutine is cancelled when
                // the fragment's lifecycle is destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(owner), null, null, new GospelPsalmDetailCoroutine(owner, null), 3);
                return Unit.INSTANCE;
            default:
                TodayFragment.Companion companion2 = TodayFragment.companion;
                owner.refreshVerse();
                return Unit.INSTANCE;
        }
    }
}
