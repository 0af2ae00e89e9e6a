/*
 * Bundles many small callback implementations in one class whose constructor-given type number
 * selects each method's behavior, so one instance can act as a bundle reader, transform, component
 * factory, crash-report parser, failure listener or settings-fetch callback, depending on where it
 * is registered. Type numbers a method does not list fall to that method's default branch. The
 * companion object holds unrelated static helpers for string building, view lookup, JSON
 * conversion and event reporting.
 */
package com.anythink.basead.macro

import android.database.Cursor
import android.os.Bundle
import android.util.JsonReader
import android.view.View
import app.core.EventLogger
import app.rating.AmenScopeHolder
import callbacks.CallbackRegistry
import cloudbridge.ConversionsApiManager
import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView
import com.anythink.core.common.d.t_2
import com.anythink.core.common.u.q_2
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.internal.FeatureManager
import com.facebook.internal.Logger
import com.google.android.gms.internal.ads.zzea
import com.google.android.gms.internal.atv_ads_framework.zzcv
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.gson.internal.ObjectConstructor
import com.maticoo.sdk.om.OmEvent
import com.maticoo.sdk.om.OmSession
import com.maticoo.sdk.utils.JSONUtil
import com.maticoo.sdk.video.exo.M
import com.maticoo.sdk.video.exo.Y
import com.maticoo.sdk.video.exo.k_2
import com.tradplus.ads.common.serialization.asm.MethodWriter
import concurrent.UiThreadExecutor
import crashreport.EventSerializer
import crashreport.model.ExecutionThread
import fbsdk.GraphRequestCallbacks
import functions.Transform
import media.analytics.AnalyticsListener
import media.analytics.DefaultAnalyticsCollector
import media.common.Clock
import media.common.ListenerSet
import media.decoder.DecoderEntry
import org.json.JSONException
import org.json.JSONObject
import parsers.ParserSet
import registry.ClassRegistry
import storage.Entry
import text.StringConcat
import java.io.IOException
import java.util.TreeSet

class TaskDispatcher(val type: Int) : FeatureManager.Callback, ObjectConstructor<Any>, OnFailureListener,
		Transform, ComponentFactory<Any>, ListenerSet.Event<Any>, k_2, CallbackRegistry.Callback,
		EventSerializer.ObjectParser<Any> {

	/**
	 * The event time is ignored and the instance always takes type 17.
	 */
	constructor(eventTime: AnalyticsListener.EventTime?) : this(17)

	/**
	 * Only type is kept; the event time and value are discarded.
	 */
	constructor(eventTime: AnalyticsListener.EventTime?, value: Any?, type: Int) : this(type)

	// The given type is not used; this form always dispatches as type 16.
	constructor(eventTime: AnalyticsListener.EventTime?, enabled: Boolean, type: Int) : this(16)

	/**
	 * Types 21 and 28 use their own bundle readers; any other type, including zero, goes to Y.a.
	 */
	override fun a(bundle: Bundle?): com.maticoo.sdk.video.exo.l_2? {
		return when (type) {
			21 -> com.maticoo.sdk.video.exo.source.ads.a_2.a(bundle)
			28 -> M.a(bundle)
			else -> Y.a(bundle)
		}
	}

	/**
	 * Input is cast to the type each branch expects, so a mismatched input throws
	 * ClassCastException; for example, type 24 with a cursor of zero rows returns false, and any
	 * unlisted type reads Entry.value.
	 */
	override fun apply(input: Any?): Any? {
		return when (type) {
			12 -> DefaultAnalyticsCollector(input as Clock)
			23 -> (input as DecoderEntry).getDecoder().javaClass.simpleName
			24 -> (input as Cursor).count > 0
			else -> (input as Entry).value
		}
	}

	/**
	 * Type 14 returns the shared UI-thread executor without touching the container; every other
	 * type delegates to FirebaseSessionsRegistrar.c.
	 */
	override fun create(container: ComponentContainer): Any {
		return when (type) {
			14 -> UiThreadExecutor.INSTANCE
			else -> FirebaseSessionsRegistrar.c(container)
		}
	}

	override fun construct(): Any {
		return TreeSet<Any>()
	}

	@Throws(IOException::class)
	override fun parse(jsonReader: JsonReader): Any {
		var name: String? = null
		var importance: Int? = null
		var frames: List<*>? = null

		jsonReader.beginObject()

		while (jsonReader.hasNext()) {
			when (jsonReader.nextName()) {
				"frames" -> {
					frames = EventSerializer.parseArray(jsonReader, ParserSet(20))

					if (frames == null) {
						throw NullPointerException("Null frames")
					}
				}
				"name" -> {
					name = jsonReader.nextString()

					if (name == null) {
						throw NullPointerException("Null name")
					}
				}
				"importance" -> {
					importance = jsonReader.nextInt()
				}
				else -> {
					jsonReader.skipValue()
				}
			}
		}

		jsonReader.endObject()

		// Each missing field adds a leading space, so an object with only frames yields the
		// message "Missing required properties: name importance".
		var missingField = if (name == null) " name" else ""

		if (importance == null) {
			missingField = missingField + " importance"
		}

		if (frames == null) {
			missingField = StringConcat.concat(missingField, " frames")
		}

		if (missingField.isNotEmpty()) {
			throw IllegalStateException("Missing required properties:$missingField")
		}

		// These non-null assertions cannot fail here, because the check above throws whenever any
		// field is null.
		return ExecutionThread(name!!, importance!!, frames!!)
	}

	/**
	 * Does nothing when disabled; when enabled it fetches the cloudbridge settings for the current
	 * app id through an asynchronous GET whose response goes to GraphRequestCallbacks(1).
	 */
	override fun onCompleted(enabled: Boolean) {
		if (enabled) {
			val tag = ConversionsApiManager.TAG

			try {
				val request = GraphRequest(
					null,
					FacebookSdk.getApplicationId() + "/cloudbridge_settings",
					null,
					HttpMethod.GET,
					GraphRequestCallbacks(1)
				)

				Logger.log(
					LoggingBehavior.APP_EVENTS,
					tag as String,
					" \n\nCreating Graph Request: \n=============\n%s\n\n ",
					request
				)

				request.executeAsync()
			} catch (e: JSONException) {
				Logger.log(
					LoggingBehavior.APP_EVENTS,
					tag as String,
					" \n\nGraph Request Exception: \n=============\n%s\n\n ",
					e.stackTraceToString()
				)
			}
		}
	}

	/**
	 * Any task that is not an AnalyticsListener makes this cast throw ClassCastException.
	 */
	override fun invoke(task: Any) {
		val resultTask: AnalyticsListener = task as AnalyticsListener

		when (type) {
			15 -> {
				resultTask.javaClass

				return
			}

			16 -> {
				resultTask.javaClass

				return
			}

			17 -> {
				resultTask.javaClass

				return
			}

			18 -> {
				resultTask.javaClass

				return
			}

			19 -> {
				resultTask.javaClass

				return
			}

			else -> {
				resultTask.javaClass

				return
			}
		}
	}

	/**
	 * A null exception message is replaced by a fixed reason before logging, and the scope holder
	 * is released whether or not a message was present.
	 */
	override fun onFailure(exception: Exception) {
		val rm = exception.message

		EventLogger.logRateJumpFail(rm ?: "rate fail unknown reason")

		AmenScopeHolder.release()
	}

	companion object {

		@JvmStatic
		fun sumWithEncodedSize(value: Int, first: Int, second: Int): Int {
			return zzcv.zzx(value) + first + second
		}

		@JvmStatic
		fun findViewByName(view: ThirdPartyBannerATView, name: String?, type: String?): View? {
			return view.findViewById<View>(q_2.a(view.context, name, type))
		}

		@JvmStatic
		fun obtainFoundationHelper(): com.anythink.expressad.foundation.g.d.b_2? {
			return com.anythink.expressad.foundation.g.d.b_2.a(t_2.b().g())
		}

		@JvmStatic
		fun write(tvShowId: String, state: String?, message: String?): String {
			val sb = StringBuilder(tvShowId)

			sb.append(state)
			sb.append(message)

			return sb.toString()
		}

		@JvmStatic
		fun slice(size: Int, duration: Int, `var`: String, param: String?, rating: String?): StringBuilder {
			return StringBuilder(`var`).append(size).append(param).append(duration).append(rating)
		}

		@JvmStatic
		fun visitMethodAndStartBuilder(writer: MethodWriter, opcode: Int, owner: String?, name: String?, descriptor: String?): StringBuilder {
			writer.visitMethodInsn(opcode, owner, name, descriptor)

			return StringBuilder()
		}

		@JvmStatic
		fun singleEntryMap(type: Class<*>?, entry: ClassRegistry.Entry?): HashMap<Any?, Any?> {
			val map = HashMap<Any?, Any?>()

			map[type] = entry

			return map
		}

		@JvmStatic
		fun toJsonObject(map: Map<String, Any?>?): JSONObject {
			val jsonObject = JSONObject()

			JSONUtil.addWithMap(jsonObject, map)

			return jsonObject
		}

		@JvmStatic
		fun sendOmEvent(eventName: String?, session: OmSession) {
			session.sendEvent(OmEvent(eventName))
		}

		@JvmStatic
		fun report(first: String?, second: String?) {
			com.anythink.core.common.t.e_2.a(first, second, t_2.b().r())
		}

		@JvmStatic
		fun replaceToolbarTitle(key: String?, default: String, native: String?) {
			zzea.zzf(native, default + key)
		}
	}
}
