package app.ads;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Surface;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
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

import t0.d0_2;

import ta.s0_2;

import z3.e0_2;
import z3.h1_2;
import z3.m1_2;

/**
 * Shared callback implementation; {@code kind} selects the behaviour where several share a method.
 */
public final class MultiCallback implements
  OnUserEarnedRewardListener,
  eb.d_2,
  ThreadSwitcher.Supplier,
  com.maticoo.sdk.video.exo.extractor.v_2,
  z1.m_2.a_2,
  cc.a_2.a_3,
  com.maticoo.sdk.video.exo.decoder.j_2,
  Continuation,
  com.maticoo.sdk.video.exo.util.q_2,
  com.maticoo.sdk.video.exo.util.r_2,
  Z0,
  e0_2.g_2,
  h1_2.e_2,
  z1.g_2,
  h1_2.b_2 {

    /**
     * kind only matters in get(), invoke() and a(Object). Every other method ignores it and
     * depends only on the type of target.
     */
    public final int kind;
    /**
     * Each method casts target to the type it needs. Pairing a kind or interface with the wrong
     * target throws ClassCastException.
     */
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void a(com.maticoo.sdk.video.exo.text.o_2 output) {
        ((com.maticoo.sdk.video.exo.text.cea.j_2) target).a((com.maticoo.sdk.video.exo.text.cea.i_2) output);
    }

    @Override public void accept(Object player) {
        ((m1_2) player).k((Surface) target);
    }

    @Override public Object b(eb.t_2 container) {
        return FirebaseMessagingRegistrar.a((eb.s_2) target, container);
    }

    @Override public void c(z3.p_2.d_2 events) {
        ((e0_2) target).g.s.H0();
    }

    public boolean d(y0.f_2 inputContentInfo, int flags, Bundle opts) {
        // On API 25 and above, with flag bit 1 set, a failing inputContentInfo.a.c() rejects the
        // content by returning false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.a.c();
            } catch (Exception e) {
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.a.a();
            // The caller's bundle is copied, never written to. A null bundle becomes a new empty
            // one.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        y0.f_2.c_2 contentInfo = inputContentInfo.a;
        ClipData clie = new ClipData(contentInfo.getDescription(),
                new ClipData.Item(contentInfo.b()));
        t0.c_2.b_2 builder;
        // The builder class depends on API 31, but both paths use source 2 and the same clip.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new t0.c_2.a_2(clie, 2);
        } else {
            t0.c_2.c_3 builder2 = new t0.c_2.c_3();
            builder = builder2;
            builder2.a = clie;
            builder2.b = 2;
        }

        builder.a(contentInfo.d());
        builder.setExtras(opts);
        t0.c_2 contentCompat = builder.build();
        // Returns true only when d0_2.j returns null.
        return d0_2.j((AppCompatEditText) target, contentCompat) == null;
    }

    // Registers the analytics event handler under the "clx" origin, falling back to "crash"
    @Override public void g(cc.b_2 provider) {
        gb.a_2 core = (gb.a_2) target;
        Log.isLoggable("FirebaseCrashlytics", 3);
        bb.a_2 analyticsConnector = (bb.a_2) provider.get();
        ib.e_2 debugEventDriver = new ib.e_2(analyticsConnector);
        androidx.viewpager.widget.b_2 analyticsEventHandler = new androidx.viewpager.widget.b_2(0);
        bb.b_2 analyticsHandler = analyticsConnector.b("clx", analyticsEventHandler);
        // If both registrations return null, nothing below runs and core keeps its previous a and
        // b.
        if (analyticsHandler == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            analyticsHandler = analyticsConnector.b("crash", analyticsEventHandler);
        }
        if (analyticsHandler != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            ib.d_2 breadcrumbHandler = new ib.d_2();
            ib.c_2 previewEventBridge = new ib.c_2(debugEventDriver, TimeUnit.MILLISECONDS);
            // Holding the lock on core makes the copy of core.c and the replacement of core.a and
            // core.b one step for code that also locks core.
            synchronized (core) {
                for (jb.a_2 handler : (ArrayList<jb.a_2>) core.c) {
                    breadcrumbHandler.a(handler);
                }
                analyticsEventHandler.u = breadcrumbHandler;
                analyticsEventHandler.n = previewEventBridge;
                core.b = breadcrumbHandler;
                core.a = previewEventBridge;
            }
        }
    }

    @Override public Object get() {
        // Kind 3 expects a HybridAdView2 target. Every other kind expects a q_2 target.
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
        return state.k(events, (s0_2) target);
    }

    @Override public void invoke(Object listener) {
        w1.w_2.c_2 callback = (w1.w_2.c_2) listener;
        // Kind 6 expects a w1.b_2 target. Any other kind expects a v0_2 target.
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

    @Override public void onUserEarnedReward(RewardItem rewardItem) {
        AdPrefs adPrefs = (AdPrefs) target;
        // Known sources pass both the amount and the platform code. With a null listener, the
        // reward is silently dropped.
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

    @Override public Object then(Task task) {
        ((CountDownLatch) target).countDown();
        return null;
    }

    @Override
    public void a(Object o) {
        // Kind 11 expects a v0_2 target. Other kinds expect a text d_2 target.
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
    @Override
    public void a(Object o,
            com.maticoo.sdk.video.exo.util.n_2 flags) {
        ((A) target).a((A0) o, flags);
    }
    @Override
    public com.maticoo.sdk.video.exo.extractor.q_2[] a() {
        return VideoPlayerImpl.a(((com.maticoo.sdk.video.exo.extractor.q_2[]) target));
    }

    @Override
    public void a(m1_2 player, z3.p_2.d_2 events) {
        ((z1.g_2) target).accept(player);
    }
}
