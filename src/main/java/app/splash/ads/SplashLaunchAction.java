package app.splash.ads;

import com.dravelin.bibledailyverse.bible.databinding.ActivitySplashBinding;
import com.dravelin.bibledailyverse.bible.splash.AnimDefferAlphaCoroutine;
import com.dravelin.bibledailyverse.bible.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ql.c2_2;
import ql.g_2;
import ql.h0_2;
import ql.j_2;
import ql.y0_2;

import vl.t_2;

/**
 * Callback that hands its argument, with binding and activity, to a new AnimDefferAlphaCoroutine
 * and passes that to g_2.e with scope.
 */
public final class SplashLaunchAction implements Function1 {
    public final h0_2 scope;
    public final ActivitySplashBinding binding;
    public final SplashActivity activity;

    public SplashLaunchAction(h0_2 scope, ActivitySplashBinding binding, SplashActivity activity) {
        this.scope = scope;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a j_2; any other type fails this cast with ClassCastException.
        j_2 value = (j_2) obj;
        xl.c_2 defaultDispatcher = y0_2.a;
        c2_2 dispatcher = t_2.a;
        AnimDefferAlphaCoroutine animDefferAlphaCoroutine = new AnimDefferAlphaCoroutine(binding, activity, value, null);
        g_2.e(scope, dispatcher, null, animDefferAlphaCoroutine, 2);

        // The return is always Unit, so nothing from AnimDefferAlphaCoroutine comes back to the
        // caller.
        return Unit.INSTANCE;
    }
}
