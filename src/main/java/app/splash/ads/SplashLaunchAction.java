package app.splash.ads;

import com.dravelin.bibledailyverse.bible.databinding.ActivitySplashBinding;
import com.dravelin.bibledailyverse.bible.splash.AnimDefferAlphaCoroutine;
import com.dravelin.bibledailyverse.bible.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Callback that hands its argument, with binding and activity, to a new AnimDefferAlphaCoroutine
 * and launches it in scope on the main dispatcher.
 */
public final class SplashLaunchAction implements Function1 {
    public final CoroutineScope scope;
    public final ActivitySplashBinding binding;
    public final SplashActivity activity;

    public SplashLaunchAction(CoroutineScope scope, ActivitySplashBinding binding, SplashActivity activity) {
        this.scope = scope;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a CancellableContinuation; any other type fails this cast with
        // ClassCastException.
        CancellableContinuation value = (CancellableContinuation) obj;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        AnimDefferAlphaCoroutine animDefferAlphaCoroutine = new AnimDefferAlphaCoroutine(binding, activity, value);
        BuildersKt.launch(scope, dispatcher, CoroutineStart.DEFAULT, animDefferAlphaCoroutine);

        // The return is always Unit, so nothing from AnimDefferAlphaCoroutine comes back to the
        // caller.
        return Unit.INSTANCE;
    }
}
