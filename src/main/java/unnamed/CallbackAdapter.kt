/*
 * Bundles many unrelated callback interfaces into one class whose integer kind, fixed at
 * construction, picks what each callback does. The companion's static helpers build strings,
 * layout params and view tags. The callbacks share no state beyond kind. The only ordering rule is
 * that the adapter must be constructed with the kind meant for the callback it will serve. A kind
 * that no branch lists falls into an else branch, which casts or delegates to a different target.
 */
package unnamed

import android.os.Bundle
import android.os.SystemClock
import android.util.JsonReader
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.facebook.appevents.AppEventsManager
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.gson.internal.ObjectConstructor
import com.maticoo.sdk.video.exo.A0
import com.maticoo.sdk.video.exo.T0
import com.maticoo.sdk.video.exo.k_2
import com.maticoo.sdk.video.exo.l_2
import com.maticoo.sdk.video.exo.util.q_2
import com.tradplus.ads.common.util.LogUtil
import java.io.IOException
import java.util.TreeMap
import java.util.concurrent.ScheduledExecutorService
import w1.c0_2

/**
 * Shared callback implementation; [kind] selects the behaviour of each callback.
 */
class CallbackAdapter(
    val kind: Int
) : FeatureManager.Callback,
    Continuation<Any?, Any?>,
    ObjectConstructor<Any>,
    ComponentFactory<Any?>,
    ListenerSet.Event<Any>,
    CallbackToFutureAdapter.Resolver<Any?>,
    CrashlyticsReportJsonTransform.ObjectParser<Any>,
    com.google.common.base.Function<Any?, Any?>,
    k_2,
    q_2 {

    /**
     * Ignores the event time and always sets kind 15.
     */
    constructor(event: AnalyticsListener.EventTime, i: Int) : this(15)

    /**
     * Ignores the event time and o; the Int becomes the kind.
     */
    constructor(event: AnalyticsListener.EventTime, o: Any?, i: Int) : this(i)

    companion object {

        @JvmStatic
        fun quotientTimesTwoPlus(i: Int, i1: Int, i2: Int): Int {
            // Integer division truncates toward zero, so (7, 2, 1) gives 3 + 3 + 1 = 7; an i1 of
            // zero throws ArithmeticException.
            val i3 = i / i1
            return i3 + i3 + i2
        }

        @JvmStatic
        fun hashMix(i: Int, i1: Int, s: String): Int {
            // Adds i to the string's hash and multiplies by i1; Int overflow wraps silently, so
            // the result can be negative.
            return (s.hashCode() + i) * i1
        }

        @JvmStatic
        fun createLayoutParams(i: Int, i1: Int, i2: Int): RelativeLayout.LayoutParams {
            // i and i1 are width and height; i2 is added as a rule verb with no anchor view.
            return RelativeLayout.LayoutParams(i, i1).apply {
                addRule(i2)
            }
        }

        @JvmStatic
        fun concatWithLong(l: Long, s: String, s1: String): String {
            // Places the number between the two strings: (5, "id=", ";") gives "id=5;".
            return StringBuilder(s).append(l).append(s1).toString()
        }

        @JvmStatic
        fun concatThree(s: String, s1: String, s2: String): StringBuilder {
            // Returns the builder rather than a String so callers can keep appending.
            return StringBuilder(s).append(s1).append(s2)
        }

        @JvmStatic
        fun logAppend(i: Int, i1: Int, s: String, s1: String, builder: StringBuilder) {
            // Mutates the caller's builder first, so the whole accumulated text, not just s, is
            // passed on with i, i1 and s1.
            builder.append(s)
            sg.bigo.ads.common.t.a_2.a(i, i1, s1, builder.toString())
        }

        @JvmStatic
        fun setTimestampTag(view: AppCompatImageView, i: Int) {
            // The key must be a resource id or View.setTag throws IllegalArgumentException; the
            // value is a boot-relative millisecond Long, unaffected by wall-clock changes.
            view.setTag(i, SystemClock.elapsedRealtime())
        }

        @JvmStatic
        fun appendAndShowLog(builder: StringBuilder, s: String) {
            // The builder keeps the appended text afterwards, so reusing it repeats earlier
            // messages.
            builder.append(s)
            LogUtil.ownShow(builder.toString())
        }
    }

    override fun a(objValue: Bundle): l_2 = T0.a(objValue)

    /**
     * Kind 20 reads a field. Every other kind packs a Tracks.Group into a new Bundle.
     */
    override fun apply(objValue: Any?): Any? = when (kind) {
        20 -> (objValue as c0_2).c

        else -> (objValue as Tracks.Group).toBundle()
    }

    /**
     * Kind 12 ignores the container and returns the value held by ExecutorsRegistrar.a; any kind
     * not listed goes to TransportRegistrar.b.
     */
    override fun create(container: ComponentContainer): Any? = when (kind) {
        8 -> FirebaseInstallationsRegistrar.a(container)

        12 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService

        22 -> FirebaseSessionsRegistrar.a(container)

        else -> TransportRegistrar.b(container)
    }

    /**
     * Each call returns a new empty map; TreeMap keys must be mutually comparable, or inserts
     * throw ClassCastException.
     */
    override fun construct(): Any = TreeMap<Any, Any>()

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        reader.beginObject()

        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null

        // Unknown names are skipped so extra fields do not break parsing; a repeated name keeps
        // its last value.
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "libraryName" -> {
                    libraryName = reader.nextString() ?: throw NullPointerException("Null libraryName")
                }

                "arch" -> {
                    arch = reader.nextString() ?: throw NullPointerException("Null arch")
                }

                "buildId" -> {
                    buildId = reader.nextString() ?: throw NullPointerException("Null buildId")
                }

                else -> reader.skipValue()
            }
        }

        reader.endObject()

        // Names are gathered in fixed order, each with a leading space: missing arch and buildId
        // gives "Missing required properties: arch buildId".
        var missing = ""

        if (arch == null) missing += " arch"
        if (libraryName == null) missing += " libraryName"
        if (buildId == null) missing += " buildId"

        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }

        // Reaching here means all three fields were read, so the non-null assertions hold.
        return CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch.builder()
            .setArch(arch!!)
            .setLibraryName(libraryName!!)
            .setBuildId(buildId!!)
            .build()
    }

    /**
     * A false result does nothing for any kind; only a successful check triggers the enable or
     * start call.
     */
    override fun onCompleted(success: Boolean) {
        if (kind == 3) {
            if (success) ModelManager.enable()
        } else if (kind == 11) {
            if (success) AppEventsManager.start()
        } else {
            if (success) ErrorReportHandler.enable()
        }
    }

    /**
     * Kind 9 forwards the first-frame callback. Other kinds only cast, throwing ClassCastException
     * for anything but AnalyticsListener.
     */
    override fun invoke(event: Any) {
        if (kind == 9) {
            (event as Player.Listener).onRenderedFirstFrame()
        } else {
            event as AnalyticsListener
        }
    }

    /**
     * Returns the fixed value whatever the task's outcome, without reading its result or
     * exception.
     */
    override fun then(task: Task<Any?>): Any? = 403

    /**
     * A null or differently typed argument throws on the cast.
     */
    override fun a(objValue: Any?) {
        (objValue as A0).onRenderedFirstFrame()
    }

    /**
     * Fails the future at once; the returned string only labels the future in its toString for
     * debugging.
     */
    override fun attachCompleter(objValue: CallbackToFutureAdapter.Completer<Any?>): Any? {
        objValue.setException(IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"))
        return "default failing getForegroundInfoAsync"
    }
}
