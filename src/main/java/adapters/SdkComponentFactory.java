/*
 * One class implements many single-method interfaces, and each instance is handed to whichever
 * caller needs one of them. Most methods just forward to another static or instance call and
 * ignore instance state. The int kind given at construction only matters in the extractor-array
 * method a() and in accept(), where it picks between two branches. The String constructor discards
 * its argument and fixes kind at 10, which falls to the default branch in both switches.
 */
package adapters;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.media3.common.StreamKey;
import androidx.room.util.TableInfo;

import com.maticoo.sdk.video.exo.drm.u_2;
import com.maticoo.sdk.video.exo.drm.x_2;
import com.maticoo.sdk.video.exo.extractor.v_2;
import com.maticoo.sdk.video.exo.k_2;
import com.maticoo.sdk.video.exo.util.j_2;
import com.maticoo.sdk.video.exo.video.b_2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import app.useragent.f_2;

import s2.m_2;
import s2.q_2;

import w3.c_2;

import x4.l_2;

import z1.g_2;

import z3.h1_2;
import z3.m1_2;
import z3.p_2;
import z3.t_2;

public final class SdkComponentFactory implements k_2, j_2, x_2, v_2, sa.e_2, q_2, l_2.g_2, h1_2.e_2, g_2, f_2.a_2 {
    /**
     * Read only by a() and accept(): 5 picks the mkv extractors in a(), 11 picks d() in accept(),
     * and every other value takes the default branch of each.
     */
    public final int kind;

    public SdkComponentFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Builds prefix, value, suffix in that order, e.g. (42, "id=", ";") gives a builder holding
     * "id=42;" that the caller can keep appending to.
     */
    public static StringBuilder newStringBuilder(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * Stores entry under key, replacing any earlier entry for that key, and returns a new empty
     * set that has no link to the map.
     */
    public static LinkedHashSet putAndCreateSet(LinkedHashMap map, String key, TableInfo.Column entry) {
        map.put(key, entry);
        return new LinkedHashSet<>();
    }

    @Override
    public final com.maticoo.sdk.video.exo.l_2 a(Bundle bundle) {
        return b_2.a(bundle);
    }

    @Override
    public final com.maticoo.sdk.video.exo.extractor.q_2[] a() {
        switch (this.kind) {
            case 5:
                return com.maticoo.sdk.video.exo.extractor.mkv.f_2.b();
            default:
                return com.maticoo.sdk.video.exo.extractor.ts.c_2.b();
        }
    }

    @Override
    public final void a_6() {
        x_2.b();
    }

    @Override
    public final void a(Object obj) {
        com.maticoo.sdk.video.exo.drm.e_2.a(3, (u_2) obj);
    }

    @Override
    public final void accept(Object obj) {
        // A non-m1_2 argument throws ClassCastException before the kind check.
        m1_2 player = (m1_2) obj;
        switch (this.kind) {
            case 11:
                player.d();
                return;
            default:
                player.n();
                return;
        }
    }

    @Override
    public final void a(l_2.f_2 holder, l_2 source, boolean flag) {
        holder.b();
    }

    @Override
    public final Object apply_2(Object obj) {
        return ((StreamKey) obj).toBundle();
    }

    @Override
    public final String e(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Features are checked in a fixed order (television, watch, automotive, then embedded), so
        // a device reporting several gets the first match; embedded is only tested on API 26 and
        // up, and otherwise the result is the empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded";
    }

    @Override
    public final m_2[] g() {
        return new m_2[]{new c_2()};
    }

    @Override
    public final Object i(t_2 service, p_2.d_2 caller, int i) {
        ((z3.m_2) service).s(caller);
        throw null;
    }

    public SdkComponentFactory(String str) {
        // str is ignored; kind 10 matches neither case 5 nor case 11, so this instance always
        // takes the default branches.
        this.kind = 10;
    }
}
