/*
 * Gathers many unrelated callbacks behind one final class, where the int kind given at
 * construction selects which branch the shared methods such as apply_2, create, construct and
 * invoke take. Alongside them sit stateless static helpers for index arithmetic, string building,
 * Base64, logging and map filling. The f method reads a rollout assignment from JSON, create
 * builds objects from a dependency container, and onCompleted starts the feature launcher once a
 * check reports success. Apart from the final kind, the only state touched is static: the lazily
 * created VersionRegistry instance and the launcher's enabled flag.
 */
package app.dispatch;

import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import analytics.EventListener;

import app.crashguard.CrashShield;
import app.useragent.LibraryVersion;
import app.useragent.UserAgentProvider;
import app.useragent.VersionRegistry;

import com.anythink.basead.ui.component.emdcardimprove.RedPacketPage;
import com.anythink.core.common.d.t_2;
import com.anythink.core.common.u.q_2;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.internal.ads.zzea;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.gson.internal.ObjectConstructor;
import com.maticoo.sdk.utils.log.DeveloperLog;
import com.maticoo.sdk.video.exo.J0;
import com.maticoo.sdk.video.exo.extractor.v_2;
import com.maticoo.sdk.video.exo.k_2;
import com.maticoo.sdk.video.exo.l_2;
import com.tradplus.ads.common.serialization.parser.JSONScanner;

import plan.ConfigSource;
import plan.Container;
import plan.InstanceFactory;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ScheduledExecutorService;

import ads.AdRegistry;

import collect.Snapshots;
import collect.Transforms;

import factory.ObjectFactory;

import feature.FeatureLauncher;

import flags.FlagCheck;
import flags.FlagResult;

import holder.ValueHolder;

import model.RolloutAssignment;
import model.RolloutVariant;

import serialization.EventSerializer;

import source.DataSource;

import text.Segment;

import unnamed.CallbackAdapter;

import util.Logger;
import util.Notifier;

public final class Dispatcher implements v_2, FeatureManager.Callback, ObjectConstructor, FlagCheck.Callback, InstanceFactory, Notifier.Event, AdRegistry, ObjectFactory, EventSerializer.Provider, k_2 {
    // Selects which of the shared callbacks this instance performs.
    public final int kind;

    /**
     * Stores the caller's kind directly; values that reach a switch branch below include 9, 15, 16
     * to 19, 23 and 25, and any other value takes each switch's default branch.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Only the parameter list picks this overload: whatever event data and extra value are passed,
     * kind is always 18.
     */
    public Dispatcher(EventListener.EventData eventData, int extra) {
        this.kind = 18;
    }

    /**
     * Unlike the other event overloads, the kind here comes from the caller rather than being
     * fixed.
     */
    public Dispatcher(EventListener.EventData eventData, Serializable value, int kind) {
        this.kind = kind;
    }

    /**
     * Any flag value gives kind 19.
     */
    public Dispatcher(EventListener.EventData eventData, boolean flag) {
        this.kind = 19;
    }

    /**
     * Any flag and extra value give kind 16.
     */
    public Dispatcher(EventListener.EventData eventData, boolean flag, int extra) {
        this.kind = 16;
    }

    /**
     * The index is the plain int sum, so 10, 2 and 1 read position 13; a sum past
     * Integer.MAX_VALUE wraps negative before reaching the scanner.
     */
    public static char charAtSum(int base, int offset, int extra, JSONScanner scanner) {
        return scanner.charAt(base + offset + extra);
    }

    /**
     * Integer division runs first and truncates: 7, 2, 3, 1 gives 7/2=3, 3*3=9, 9+1=10; a zero
     * divisor throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int divisor, int factor, int offset) {
        return value / divisor * factor + offset;
    }

    /**
     * The identifier is looked up with the page's own context, and the search covers only the
     * page's view tree, so Android's findViewById yields null when nothing matches.
     */
    public static View findViewByResource(RedPacketPage page, String name, String type) {
        return page.findViewById(q_2.a(page.getContext(), name, type));
    }

    public static com.anythink.core.d.a_2 resolveCurrent(com.anythink.core.d.c_2 source) {
        return source.b(t_2.b().p());
    }

    /**
     * getBytes uses the platform default charset, and flags are Base64 flag bits passed unchanged;
     * the encoded text is computed before the trailing call and returned after it.
     */
    public static String encodeBase64(int flags, String text) {
        String encoded = Base64.encodeToString(text.getBytes(), flags);
        com.anythink.expressad.atsignalcommon.windvane.h_2.a();
        return encoded;
    }

    /**
     * The builder is changed in place, and the returned string holds everything in it, not just
     * the hex digits; 255 appends "ff".
     */
    public static String appendHex(int value, StringBuilder builder) {
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    /**
     * A null argument is appended as the text "null" rather than throwing, except for first, which
     * the StringBuilder constructor rejects.
     */
    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * Segments are appended through their toString.
     */
    public static String concatSegments(String prefix, Segment first, String separator, Segment second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static void logNumber(int value, String prefix) {
        Logger.log(new StringBuilder(prefix).append(value).toString());
    }

    public static void logAdsNumber(int value, String prefix, String tag) {
        zzea.zzf(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void logDeveloper(String prefix, String message) {
        DeveloperLog.LogD(new StringBuilder(prefix).append(message).toString());
    }

    /**
     * secondValue is boxed to an Integer; if both keys are equal, the second value replaces the
     * first.
     */
    public static void putPair(HashMap map, String firstKey, Integer firstValue, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    @Override // com.maticoo.sdk.video.exo.k_2
    public l_2 a(Bundle bundle) {

        return J0.a(bundle);
    }

    @Override // com.maticoo.sdk.video.exo.extractor.v_2
    public com.maticoo.sdk.video.exo.extractor.q_2[] a() {

        return com.maticoo.sdk.video.exo.extractor.wav.d_2.b();
    }

    /**
     * The cast follows kind, so passing an object of the other type throws ClassCastException.
     */
    @Override
    public Object apply_2(Object obj) {

        switch (this.kind) {
            case 25:
                // Maps the entries of the source's current value and copies the mapped result.
                return Snapshots.copyOf(Transforms.map(((DataSource) obj).current().entries, new CallbackAdapter(20)));
            default:
                return ((ValueHolder) obj).value;
        }
    }

    /**
     * Each branch returns a new or shared instance for the container, chosen by kind.
     */
    @Override // plan.InstanceFactory
    public Object create(Container container) {

        switch (this.kind) {
            case 15:
                // This branch ignores the container.
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 23:
                // Collects every LibraryVersion registered in the container.
                Set versions = container.getAll(ConfigSource.of(LibraryVersion.class));
                VersionRegistry versionRegistry = VersionRegistry.instance;
                // Double-checked creation: the unlocked read avoids locking once the registry
                // exists, and the second read inside the lock stops two threads from each creating
                // one.
                if (versionRegistry == null) {
                    synchronized (VersionRegistry.class) {
                        versionRegistry = VersionRegistry.instance;
                        if (versionRegistry == null) {
                            versionRegistry = new VersionRegistry();
                            VersionRegistry.instance = versionRegistry;
                        }
                    }
                }
                return new UserAgentProvider(versions, versionRegistry);
            // Any kind other than 15 or 23 hands the container to the sessions registrar.
            default:
                return FirebaseSessionsRegistrar.d(container);
        }
    }

    /**
     * Returns a fresh empty collection for each call: a sorted concurrent map for kind 9,
     * otherwise an insertion-ordered set.
     */
    @Override
    public Object construct() {

        switch (this.kind) {
            case 9:
                return new ConcurrentSkipListMap();
            default:
                return new LinkedHashSet();
        }
    }

    /**
     * Reads one JSON object into a RolloutAssignment builder; keys may come in any order, unknown
     * keys are skipped, and a repeated key overwrites the earlier value.
     */
    @Override
    public Object f(JsonReader jsonReader) throws IOException {

        String nextString;
        RolloutAssignment.Builder builder = new RolloutAssignment.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Each case consumes exactly one value, so the reader stays aligned on the next name.
            switch (nextName) {
                case "parameterKey":
                    nextString = jsonReader.nextString();
                    if (nextString == null) {
                        throw new NullPointerException("Null parameterKey");
                    }
                    builder.parameterKey = nextString;
                    break;
                case "templateVersion":
                    builder.templateVersion = jsonReader.nextLong();
                    break;
                // The nested object must contain both ids; other nested keys are skipped.
                case "rolloutVariant":
                    jsonReader.beginObject();
                    String rolloutId = null;
                    String variantId = null;
                    while (jsonReader.hasNext()) {
                        String innerName = jsonReader.nextName();
                        if (innerName.equals("variantId")) {
                            variantId = jsonReader.nextString();
                            if (variantId == null) {
                                throw new NullPointerException("Null variantId");
                            }
                        } else if (innerName.equals("rolloutId")) {
                            rolloutId = jsonReader.nextString();
                            if (rolloutId == null) {
                                throw new NullPointerException("Null rolloutId");
                            }
                        } else {
                            jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                    // Collects the names of absent ids, so with both missing the message reads
                    // "Missing required properties: rolloutId variantId".
                    String missing = rolloutId == null ? " rolloutId" : "";
                    if (variantId == null) {
                        missing = missing.concat(" variantId");
                    }
                    // The break sits inside this branch; the else branch throws, so control never
                    // falls into the next case.
                    if (missing.isEmpty()) {
                        builder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                        break;
                    } else {
                        throw new IllegalStateException("Missing required properties:".concat(missing));
                    }
                case "parameterValue":
                    nextString = jsonReader.nextString();
                    if (nextString == null) {
                        throw new NullPointerException("Null parameterValue");
                    }
                    builder.parameterValue = nextString;
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // Closing the outer object before building makes the reader reject trailing content inside
        // it.
        jsonReader.endObject();
        // Any further checks on absent fields are left to build.
        return builder.build();
    }

    @Override
    public void g(FlagResult result) {

    }

    @Override
    public void onCompleted(boolean enabled) {

        // A false result does nothing.
        if (enabled) {
            // Reading the instance makes sure the class is initialised first.
            FeatureLauncher launcher = FeatureLauncher.INSTANCE;
            // Once the crash shield has marked the launcher class, launching is skipped entirely.
            if (CrashShield.isIgnored(FeatureLauncher.class)) {
                return;
            }
            try {
                // The flag is set before launch runs, so it is already true during the launch.
                FeatureLauncher.enabled.set(true);
                FeatureLauncher.launch();
            } catch (Throwable th) {
                // Any Throwable, errors included, is reported instead of propagating to the caller
                // of onCompleted.
                CrashShield.reportCrash(FeatureLauncher.class, th);
            }
        }
    }

    /**
     * Each branch only casts the argument and calls getClass, so a null or non-EventListener
     * argument throws and anything else returns.
     */
    @Override
    public void invoke(Object obj) {

        EventListener listener;

        switch (this.kind) {
            case 16:
                ((EventListener) obj).getClass();
                return;
            case 17:
                listener = (EventListener) obj;

                listener.getClass();
                return;
            case 18:
                ((EventListener) obj).getClass();
                return;
            case 19:
                ((EventListener) obj).getClass();
                return;
            default:
                ((EventListener) obj).getClass();
                return;
        }
    }
}
