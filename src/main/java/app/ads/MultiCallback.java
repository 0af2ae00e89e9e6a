/*
 * One class implements many callback interfaces from AdMob, Firebase, media3 and the imported
 * video classes. Each instance holds one target object and a kind. Each interface method casts
 * target, or its argument, to the type it needs and forwards the call, so an instance works only
 * for interfaces whose casts match its target; a mismatch throws ClassCastException. Only get,
 * invoke and a(Object) read kind, to choose between branches.
 */
package app.ads;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Surface;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.CrashlyticsAnalyticsListener;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.maticoo.sdk.core.imp.video.HybridAdView2;
import com.maticoo.sdk.utils.ThreadSwitcher;
import com.maticoo.sdk.video.exo.A;
import com.maticoo.sdk.video.exo.A0;
import com.maticoo.sdk.video.guava.Z0;
import com.maticoo.sdk.video.manager.VideoPlayerImpl;

import f2.v0_2;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.google.common.collect.ImmutableList;

import z3.e0_2;
import z3.h1_2;
import z3.m1_2;

/**
 * Shared callback implementation; {@code kind} selects the behaviour where several share a method.
 */
public final class MultiCallback implements
  OnUserEarnedRewardListener,
  ComponentFactory,
  ThreadSwitcher.Supplier,
  com.maticoo.sdk.video.exo.extractor.v_2,
  ListenerSet.Event,
  Deferred.DeferredHandler,
  com.maticoo.sdk.video.exo.decoder.j_2,
  Continuation,
  com.maticoo.sdk.video.exo.util.q_2,
  com.maticoo.sdk.video.exo.util.r_2,
  Z0,
  e0_2.g_2,
  h1_2.e_2,
  Consumer,
  h1_2.b_2 {

    /**
     * get checks for 3, invoke for 6 and a(Object) for 11. Any other value takes the default
     * branch in each of them.
     */
    public final int kind;
    /**
     * The single object every method casts and forwards to. Its runtime type must match the
     * interface through which the instance is called.
     */
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts target and output to the cea types and passes output to target's a.
     */
    @Override public void a(com.maticoo.sdk.video.exo.text.o_2 output) {
        ((com.maticoo.sdk.video.exo.text.cea.j_2) target).a((com.maticoo.sdk.video.exo.text.cea.i_2) output);
    }

    /**
     * The roles are swapped here: the argument is the player, and target is the Surface passed to
     * its k method.
     */
    @Override public void accept(Object player) {
        ((m1_2) player).k((Surface) target);
    }

    /**
     * Component factory: hands target, as a Qualified, together with the container to
     * FirebaseMessagingRegistrar.a and returns whatever it builds.
     */
    @Override public Object create(ComponentContainer container) {
        return FirebaseMessagingRegistrar.a((Qualified) target, container);
    }

    @Override public void c(z3.p_2.d_2 events) {
        ((e0_2) target).g.s.H0();
    }

    /**
     * Commit-content handler for an AppCompatEditText target. It wraps content sent by the input
     * method in a ContentInfoCompat and hands it to ViewCompat.performReceiveContent.
     */
    public boolean d(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // On API 25 and above, with flag bit 1 set, a failing requestPermission() rejects the
        // content by returning false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.unwrap();
            // opts is copied rather than changed, so the caller's bundle stays untouched; a null
            // opts becomes a fresh bundle. Outside this branch, opts is passed on as given and may
            // be null.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            // The unwrapped content info is stored under the androidx extra key only in the
            // permission branch.
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clie = new ClipData(inputContentInfo.getDescription(),
                new ClipData.Item(inputContentInfo.getContentUri()));
        // Source 2 is the input method.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clie, 2);
        builder.setLinkUri(inputContentInfo.getLinkUri());
        builder.setExtras(opts);
        ContentInfoCompat contentCompat = builder.build();
        // Returns true only when performReceiveContent returns null.
        return ViewCompat.performReceiveContent((AppCompatEditText) target, contentCompat) == null;
    }

    // Registers the analytics event handler under the "clx" origin, falling back to "crash"
    @Override public void handle(Provider provider) {
        AnalyticsDeferredProxy core = (AnalyticsDeferredProxy) target;
        Log.isLoggable("FirebaseCrashlytics", 3);
        // provider.get() must return an AnalyticsConnector, and target must be the
        // AnalyticsDeferredProxy being updated.
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
        CrashlyticsOriginAnalyticsEventLogger debugEventDriver = new CrashlyticsOriginAnalyticsEventLogger(analyticsConnector);
        CrashlyticsAnalyticsListener analyticsEventHandler = new CrashlyticsAnalyticsListener();
        AnalyticsConnector.AnalyticsConnectorHandle analyticsHandler = analyticsConnector.registerAnalyticsConnectorListener("clx", analyticsEventHandler);
        // If both registrations return null, nothing below runs and core keeps its previous
        // logger and breadcrumb source.
        if (analyticsHandler == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            analyticsHandler = analyticsConnector.registerAnalyticsConnectorListener("crash", analyticsEventHandler);
        }
        if (analyticsHandler != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            BreadcrumbAnalyticsEventReceiver breadcrumbHandler = new BreadcrumbAnalyticsEventReceiver();
            // The logger is built around the origin logger with a 500 millisecond timeout.
            BlockingAnalyticsEventLogger previewEventBridge = new BlockingAnalyticsEventLogger(debugEventDriver, 500, TimeUnit.MILLISECONDS);
            // Holding the lock on core makes the copy of the handler list and the replacement of
            // the logger and breadcrumb source one step for code that also locks core.
            synchronized (core) {
                // Handlers already collected on core are copied into the new receiver, so those
                // registered earlier still get breadcrumbs after the switch.
                for (BreadcrumbHandler handler : (ArrayList<BreadcrumbHandler>) core.breadcrumbHandlerList) {
                    breadcrumbHandler.registerBreadcrumbHandler(handler);
                }
                analyticsEventHandler.setBreadcrumbEventReceiver(breadcrumbHandler);
                analyticsEventHandler.setCrashlyticsOriginEventReceiver(previewEventBridge);
                // From here on, core sends breadcrumbs and analytics events to the newly built
                // receiver and logger.
                core.breadcrumbSource = breadcrumbHandler;
                core.analyticsEventLogger = previewEventBridge;
            }
        }
    }

    /**
     * Kind 3 expects a HybridAdView2 target. Any other kind expects the exo q_2 target. The result
     * of the matching static call is returned.
     */
    @Override public Object get() {
        switch (kind) {
            case 3: {
                return HybridAdView2.c((HybridAdView2) target);
            }
            default: {
                return com.maticoo.sdk.video.exo.v_2.a((com.maticoo.sdk.video.exo.q_2) target);
            }
        }
    }

    @Override
    public Object i(z3.t_2 state, z3.p_2.d_2 events, int index) {
        // Forwards events, with target cast to ImmutableList, to state.k and returns its result.
        return state.k(events, (ImmutableList) target);
    }

    /**
     * ListenerSet event. Kind 6 passes target as a w1.b_2 to the listener's C. Any other kind
     * passes the f field of a v0_2 target to c.
     */
    @Override public void invoke(Object listener) {
        androidx.media3.common.Player.Listener callback = (androidx.media3.common.Player.Listener) listener;
        switch (kind) {
            case 6: {
                w1.b_2 analyticsRequest = (w1.b_2) target;
                callback.C(analyticsRequest);
                break;
            }
            default: {
                callback.c(((v0_2) target).f);
                break;
            }
        }
    }

    /**
     * target must be an AdPrefs. The amount goes to i(amount, code) for a known ad source or to
     * l(amount) otherwise, and is dropped when no listener is set.
     */
    @Override public void onUserEarnedReward(RewardItem rewardItem) {
        AdPrefs adPrefs = (AdPrefs) target;
        int platformCode = AdHelper.platformCode(adPrefs.adSourceId);
        if (platformCode > -1) {
            int amount = rewardItem.getAmount();
            com.jalvator.ads.optActualAd.impl.k_2 adListener = adPrefs.listener;
            if (adListener != null) {
                adListener.i(amount, platformCode);
            }
        } else {
            int amount = rewardItem.getAmount();
            com.jalvator.ads.optActualAd.impl.k_2 adListener = adPrefs.listener;
            if (adListener != null) {
                adListener.l(amount);
            }
        }
    }

    /**
     * Counts the target latch down by one each time it is called, without inspecting the task. It
     * returns null as the continuation result.
     */
    @Override public Object then(Task task) {
        ((CountDownLatch) target).countDown();
        return null;
    }

    @Override
    public void a(Object o) {
        // Kind 11 treats target as an exo v0_2 and calls A.b. Other kinds treat it as a text.d_2
        // and call x_2.a. In both cases o must be an A0.
        switch (kind) {
            case 11: {
                A.b(((com.maticoo.sdk.video.exo.v0_2) target),
                        ((A0) o));
                break;
            }
            default: {
                com.maticoo.sdk.video.exo.x_2.a(
                        ((com.maticoo.sdk.video.exo.text.d_2) target),
                        ((A0) o));
                break;
            }
        }
    }
    /**
     * Casts target to A and forwards o, as an A0, together with flags.
     */
    @Override
    public void a(Object o,
            com.maticoo.sdk.video.exo.util.n_2 flags) {
        ((A) target).a((A0) o, flags);
    }
    @Override
    public com.maticoo.sdk.video.exo.extractor.q_2[] a() {
        // Passes the target array to VideoPlayerImpl.a and returns the array it produces.
        return VideoPlayerImpl.a(((com.maticoo.sdk.video.exo.extractor.q_2[]) target));
    }

    /**
     * Forwards only the player to the target Consumer; the events argument is not passed on.
     */
    @Override
    public void a(m1_2 player, z3.p_2.d_2 events) {
        ((Consumer) target).accept(player);
    }
}
