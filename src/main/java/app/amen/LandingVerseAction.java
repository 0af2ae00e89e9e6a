/*
 * Starts the verse-dialog coroutine for the landing screen when invoked as a no-argument Kotlin
 * function. It captures the activity, the text and the verse at construction time and passes them
 * unchanged into ShowVerseDialogCoroutine. That coroutine is launched in the activity's lifecycle
 * scope.
 */
package app.amen;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dravelin.bibledailyverse.framework.bible.BibleVerse;
import com.dravelin.bibledailyverse.module.amen.AmenLandingActivity;
import com.dravelin.bibledailyverse.module.amen.ShowVerseDialogCoroutine;

import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LandingVerseAction implements Function0 {
    public final AmenLandingActivity activity;
    
    public final String text;
    
    public final BibleVerse verse;
    
    public LandingVerseAction(final AmenLandingActivity activity, final String text, final BibleVerse verse) {
        this.activity = activity;
        this.text = text;
        this.verse = verse;
    }
    
    @Override
    public final Object invoke() {
        AmenLandingActivity activity = this.activity;
        // Using the activity's lifecycle scope ties the coroutine to the activity. The scope is
        // cancelled when the activity is destroyed, so the dialog work does not outlive the
        // screen.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
        ShowVerseDialogCoroutine block = new ShowVerseDialogCoroutine(activity, this.text, this.verse, null);
        CoroutineLauncher.launch(lifecycleScope, null, null, block, 3);
        // Returns right after launching; the dialog work continues asynchronously.
        return Unit.INSTANCE;
    }
}
