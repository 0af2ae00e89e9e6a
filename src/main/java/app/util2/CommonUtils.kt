/*
 * Holds app-wide helpers in the nested Helpers object, also reachable as CommonUtils.helpers. They
 * cover back-press suppression, dp-sized spacer views, activity lookup, device brand and install
 * channel reads, Gson JSON parsing and saving, and night-mode checks. The JSON helpers use the
 * Gson from GsonUtils and turn any failure into null or a silent no-op.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.dravelin.bibledailyverse.base.Ktx
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object CommonUtils {

    val helpers = Helpers

    private val timestampLazy: Lazy<Long> = lazy { Ktx.app.packageManager.getPackageInfo(Ktx.app.packageName, 0).firstInstallTime }


    object Helpers {

        /**
         * The enabled, empty callback consumes each back press while the activity is at least
         * started, so back no longer finishes it; it is removed when the activity is destroyed.
         */
        fun registerEmptyBackCallback(activity: AppCompatActivity) {
            activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            })
        }

        fun createSpacerView(context: Context, size: Int, vertical: Boolean = true): View = View(context)
            .apply {
                // Vertical spacers fix the height at size converted by SizeUtils.dp2px;
                // horizontal ones fix the width.
                layoutParams = if (vertical) {
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(size.toFloat()))
                } else {
                    ViewGroup.LayoutParams(SizeUtils.dp2px(size.toFloat()), ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }

        /**
         * Walks baseContext links until an Activity appears; null, the application context or any
         * chain ending in a non-wrapper gives null.
         */
        fun findActivity(context: Context?): Activity? {
            var context1 = context
            while (context1 is ContextWrapper) {
                if (context1 is Activity) {
                    return context1
                }
                context1 = context1.baseContext
            }
            return null
        }

        /**
         * Removes all whitespace, not just the ends, so a brand of "A B" becomes "AB".
         */
        fun getDeviceBrand(): String = Build.BRAND?.trim()?.replace(Regex("\\s*"), "").orEmpty()

        /**
         * Falls back to "ggps" when there is no meta-data, no CHANNEL_KEY entry, or the lookup
         * throws.
         */
        fun getChannel(): String = try {
            val pm: PackageManager = Utils.getApp()
                .packageManager
            val info: ApplicationInfo = pm.getApplicationInfo(Utils.getApp().packageName, PackageManager.GET_META_DATA)
            val metaData = info.metaData
            metaData?.getString("CHANNEL_KEY") ?: "ggps"
        } catch (e: Exception) {
            e.printStackTrace()
            "ggps"

        }

        /**
         * Null json and malformed JSON both give null: Gson returns null for null input, and
         * runCatching turns any exception into null.
         */
        fun <T> fromJsonSafe(clazz: Class<T>, json: String?): T? = runCatching {
            GsonUtils.getGson().fromJson(json, clazz)
        }.getOrNull()

        fun <T> fromJsonType(json: String?, type: Type): T? = runCatching {
            GsonUtils.getGson().fromJson<T>(json, type)
        }.getOrNull()

        // 2 is the "night mode on" value
        inline fun isDarkMode() = AppCompatDelegate.getDefaultNightMode() == 2

        // Reads the system configuration, not the default night mode, so it can disagree with isDarkMode().
        fun isNightMode(context: Context) = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        /**
         * A failure in serialization or in save is dropped without notice.
         */
        fun saveAsJson(value: Any?, save: (String) -> Unit) {
            runCatching { save(GsonUtils.getGson().toJson(value)) }
        }

        fun setNightMode(dark: Boolean) {
            // 2 = night mode on, 1 = night mode off
            val mNightMode = if (dark) 2 else 1
            AppCompatDelegate.setDefaultNightMode(mNightMode)
        }

        private val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    }
}
