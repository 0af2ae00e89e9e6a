package unnamed

import android.os.Bundle
import android.os.SystemClock
import android.util.JsonReader
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.maticoo.sdk.video.exo.A0
import com.maticoo.sdk.video.exo.T0
import com.maticoo.sdk.video.exo.k_2
import com.maticoo.sdk.video.exo.l_2
import com.maticoo.sdk.video.exo.util.q_2
import com.tradplus.ads.common.util.LogUtil
import plan.t_2
import java.io.File
import java.io.IOException
import java.util.TreeMap
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray
import w1.c0_2
import w1.f0_2
import w1.w_2
import z1.m_2

/**
 * Shared callback implementation; [kind] selects the behaviour of each callback.
 */
class CallbackAdapter(
    val kind: Int
) : com.facebook.internal.e_2.a_2,
    Continuation<Any?, Any?>,
    com.google.gson.internal.h_2,
    eb.d_2,
    m_2.a_2,
    x.b_2.c_2,
    sa.e_2,
    nb.a_2.a_3,
    k_2,
    q_2 {

    /**
     * This constructor always sets kind to 15 and ignores i. The next one takes kind from i and
     * ignores event and o.
     */
    constructor(event: g2.b_2.a_2, i: Int) : this(15)

    constructor(event: g2.b_2.a_2, o: Any?, i: Int) : this(i)

    companion object {

        @JvmStatic
        fun quotientTimesTwoPlus(i: Int, i1: Int, i2: Int): Int {
            // Integer division truncates, e.g. (7, 2, 1) gives 3 + 3 + 1 = 7. An i1 of zero throws
            // ArithmeticException.
            val i3 = i / i1
            return i3 + i3 + i2
        }

        @JvmStatic
        fun hashMix(i: Int, i1: Int, s: String): Int {
            // Int arithmetic wraps silently on overflow.
            return (s.hashCode() + i) * i1
        }

        @JvmStatic
        fun createLayoutParams(i: Int, i1: Int, i2: Int): RelativeLayout.LayoutParams {
            return RelativeLayout.LayoutParams(i, i1).apply {
                addRule(i2)
            }
        }

        @JvmStatic
        fun concatWithLong(l: Long, s: String, s1: String): String {
            // e.g. (42, "id=", ";") gives "id=42;".
            return StringBuilder(s).append(l).append(s1).toString()
        }

        @JvmStatic
        fun concatThree(s: String, s1: String, s2: String): StringBuilder {
            return StringBuilder(s).append(s1).append(s2)
        }

        @JvmStatic
        fun logAppend(i: Int, i1: Int, s: String, s1: String, builder: StringBuilder) {
            builder.append(s)
            // The caller's builder keeps the appended text.
            sg.bigo.ads.common.t.a_2.a(i, i1, s1, builder.toString())
        }

        @JvmStatic
        fun setTimestampTag(view: AppCompatImageView, i: Int) {
            // Elapsed time since boot, unaffected by wall-clock changes. The key i must be a
            // resource id, or setTag throws IllegalArgumentException.
            view.setTag(i, SystemClock.elapsedRealtime())
        }

        @JvmStatic
        fun appendAndShowLog(builder: StringBuilder, s: String) {
            builder.append(s)
            LogUtil.ownShow(builder.toString())
        }
    }

    override fun a(objValue: Bundle): l_2 = T0.a(objValue)

    /**
     * Kind 20 reads a field. Every other kind packs an f0_2.a_2 into a new Bundle.
     */
    override fun apply(objValue: Any?): Any? = when (kind) {
        20 -> (objValue as c0_2).c

        else -> (objValue as f0_2.a_2).let {
            Bundle().apply {
                val value = it.b.c()
                putBundle(f0_2.a_2.f, value)
                putIntArray(
                    f0_2.a_2.g,
                    it.d
                )
                putBooleanArray(
                    f0_2.a_2.h,
                    it.e
                )
                putBoolean(
                    f0_2.a_2.i,
                    it.c
                )
            }
        }
    }

    override fun b(container: t_2): Any? = when (kind) {
        8 -> FirebaseInstallationsRegistrar.a(container)

        // Kind 12 ignores the container.
        12 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService

        22 -> FirebaseSessionsRegistrar.a(container)

        else -> TransportRegistrar.b(container)
    }

    override fun e(): Any = TreeMap<Any, Any>()

    @Throws(IOException::class)
    override fun f(reader: JsonReader): Any {
        // Reads one JSON object. Keys may come in any order and unknown keys are skipped.
        reader.beginObject()

        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null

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

        // All absent names go in one message, e.g. only buildId absent gives "Missing required
        // properties: buildId".
        var missing = ""

        if (arch == null) missing += " arch"
        if (libraryName == null) missing += " libraryName"
        if (buildId == null) missing += " buildId"

        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }

        return mb.c0_2(
            arch,
            libraryName,
            buildId
        )
    }

    /**
     * All kinds do nothing unless success is true.
     */
    override fun h(success: Boolean) {
        if (kind == 3) {
            if (!success) return

            // The work is skipped when w8.a_2.b reports the class. Any throwable goes to w8.a_2.a
            // instead of propagating.
            if (!w8.a_2.b(o8.c_2::class.java)) {
                try {
                    com.facebook.internal.t_2.C(
                        l8.b_2(1)
                    )
                } catch (throwable: Throwable) {
                    w8.a_2.a(o8.c_2::class.java, throwable)
                }
            }
        } else if (kind == 11) {
            if (!success) return

            if (!w8.a_2.b(com.facebook.appevents.q_2::class.java)) {
                try {
                    val element = com.facebook.appevents.p_2()

                    com.facebook.internal.j_2.e.add(element)
                    com.facebook.internal.j_2.c()
                } catch (throwable: Throwable) {
                    w8.a_2.a(com.facebook.appevents.q_2::class.java, throwable)
                }
            }
        } else {
            if (success) {
                val ready = f8.c0_2.b()

                if (ready) {
                    val empty = com.facebook.internal.t_2.u()

                    if (!empty) {
                        val directory = t8.d_2.b()

                        val files: Array<File> =
                            if (directory == null) arrayOf() else directory.listFiles(x8.b_2())

                        val reports = mutableListOf<x8.a_2>()

                        for (file in files) {
                            val report = x8.a_2().apply {
                                a = file.name
                                val json = t8.d_2.d(a)

                                if (json != null) {
                                    c = json.optLong("timestamp", 0L)
                                    b = json.optString("error_message", null)
                                }
                            }

                            // Only files whose JSON gave both an error message and a timestamp are
                            // kept.
                            if (report.b != null && report.c != null) {
                                reports.add(report)
                            }
                        }

                        // Sorting happens before truncation, so this comparator decides which
                        // reports survive.
                        reports.sortWith(ki.g_2(4))

                        val savedReports = JSONArray()

                        // At most 1000 reports are saved and the rest are dropped.
                        for (counter in reports.indices) {
                            if (counter < 1000) {
                                savedReports.put(reports[counter])
                            } else {
                                break
                            }
                        }

                        t8.d_2.e("error_reports", savedReports, f8.c_2(reports, 1))
                    }
                }
            }
        }
    }

    /**
     * Kind 9 forwards the first-frame callback. Other kinds only cast, throwing ClassCastException
     * for anything but g2.b_2.
     */
    override fun invoke(event: Any?) {
        if (kind == 9) {
            (event as w_2.c_2).onRenderedFirstFrame()
        } else {
            event as g2.b_2
        }
    }

    /**
     * Ignores the task and always returns 403.
     */
    override fun then(task: Task<Any?>): Any? = 403

    override fun a(objValue: Any?) {
        (objValue as A0).onRenderedFirstFrame()
    }

    override fun a(objValue: x.b_2.a_2): Any? = androidx.work.c_2.a(objValue)
}
