/*
 * Keeps app-wide settings in one singleton. Each setting is a var whose getter and setter forward
 * to a private StringPref, BooleanPref, LongPref, IntPref or FloatPref, passing the object and the
 * property reference. Several JSON strings are also parsed into typed values through
 * CommonUtils.helpers, once, when the object is first initialized, and the JSON setters do not
 * refresh those parsed fields. Kotlin runs property initializers from top to bottom, so each pref
 * field must stay declared above any initializer that reads it.
 */
package app.core

import app.util2.BooleanPref
import app.util2.CommonUtils
import app.util2.FloatPref
import app.util2.IntPref
import app.util2.LongPref
import app.util2.Prefs
import app.util2.StringPref
import com.google.gson.reflect.TypeToken
import com.dravelin.bibledailyverse.framework.network.AdUnitResp
import com.dravelin.bibledailyverse.framework.network.AppConfigResp
import com.dravelin.bibledailyverse.framework.network.LoginResp

object AppPrefs {

    private val loginRespPref = StringPref("key_login_resp_json")
    var loginRespJson: String?
        get() = loginRespPref.getValue(this, AppPrefs::loginRespJson)
        set(value) = loginRespPref.setValue(this, AppPrefs::loginRespJson, value)

    private val canTrustPushDoNotAskAgainPref = app.util2.BooleanPref("key_can_trust_push_do_not_ask_again", false)
    var canTrustPushDoNotAskAgain: Boolean
        get() = canTrustPushDoNotAskAgainPref.getValue(this, AppPrefs::canTrustPushDoNotAskAgain)
        set(value) = canTrustPushDoNotAskAgainPref.setValue(this, AppPrefs::canTrustPushDoNotAskAgain, value)

    /**
     * Parsed from a fixed JSON literal when AppPrefs initializes, not from stored preferences. It
     * never reflects anything written at runtime, and being a val it cannot be reassigned.
     */
    val firstOpenTimes: Map<String, Long>? = CommonUtils.helpers.fromJsonType("""{"pt":1754033692620,"en":1749630632043,"es":1749187451553}""", object : TypeToken<Map<String, Long>>() {}.type)

    private val appConfigPref = StringPref("6z6A1OhAGg1XaQNB1Cm")
    var appConfigRespJson: String?
        get() = appConfigPref.getValue(this, AppPrefs::appConfigRespJson)
        set(value) = appConfigPref.setValue(this, AppPrefs::appConfigRespJson, value)

    private val resVersionPref = StringPref("qUEdJjUmWkfOrJjwoMW")
    var resVersionJson: String?
        get() = resVersionPref.getValue(this, AppPrefs::resVersionJson)
        set(value) = resVersionPref.setValue(this, AppPrefs::resVersionJson, value)

    private val isDarkPref = BooleanPref("key_is_dark", false)
    var isDark: Boolean
        get() = isDarkPref.getValue(this, AppPrefs::isDark)
        set(value) = isDarkPref.setValue(this, AppPrefs::isDark, value)

    /**
     * Built with -1L, like the two other LongPref timestamps except lastReqAppConfigTime, which
     * uses 0L. A check against the starting value must use the constant that matches its pref.
     */
    private val firstOpenTimePref = LongPref("key_first_time", -1L)
    var firstOpenTime: Long
        get() = firstOpenTimePref.getValue(this, AppPrefs::firstOpenTime)
        set(value) = firstOpenTimePref.setValue(this, AppPrefs::firstOpenTime, value)

    private val selectUseLangPref = StringPref("key_select_use_lang")
    var selectUseLang: String?
        get() = selectUseLangPref.getValue(this, AppPrefs::selectUseLang)
        set(value) = selectUseLangPref.setValue(this, AppPrefs::selectUseLang, value)

    private val curBiblePref = StringPref("key_cur_sel_bible")
    var curBible: String?
        get() = curBiblePref.getValue(this, AppPrefs::curBible)
        set(value) = curBiblePref.setValue(this, AppPrefs::curBible, value)

    /**
     * Read straight from Prefs.preferences rather than through a pref delegate, and only once, at
     * initialization. As a val it keeps that snapshot even if the JSON stored under
     * key_ad_unit_resp_json changes later. A missing key passes null to fromJsonSafe.
     */
    val adUnitResp: AdUnitResp? = CommonUtils.helpers.fromJsonSafe(AdUnitResp::class.java, Prefs.preferences.getString("key_ad_unit_resp_json", null))

    private val firstTodayFragmentInitTimePref = LongPref("key_first_today_fragment_init_time", -1L)
    var firstTodayFragmentInitTime: Long
        get() = firstTodayFragmentInitTimePref.getValue(this, AppPrefs::firstTodayFragmentInitTime)
        set(value) = firstTodayFragmentInitTimePref.setValue(this, AppPrefs::firstTodayFragmentInitTime, value)

    private val lastPushDialogTimePref = LongPref("key_last_push_dialog_time", -1L)
    var lastPushDialogTime: Long
        get() = lastPushDialogTimePref.getValue(this, AppPrefs::lastPushDialogTime)
        set(value) = lastPushDialogTimePref.setValue(this, AppPrefs::lastPushDialogTime, value)

    /**
     * isPushDoNotAskAgain reads canTrustPushDoNotAskAgain, the flag that setPushDoNotAskAgain
     * writes, not pushDoNotAskAgain below. getFirstOpenTime2 just returns firstOpenTime.
     */
    fun isPushDoNotAskAgain(): Boolean = canTrustPushDoNotAskAgain
    fun getFirstOpenTime2(): Long = firstOpenTime

    /**
     * Stored under its own key, apart from canTrustPushDoNotAskAgain. Neither helper above nor
     * setPushDoNotAskAgain reads or writes it.
     */
    private val pushDoNotAskAgainPref = app.util2.BooleanPref("key_push_do_not_ask_again", false)
    var pushDoNotAskAgain: Boolean
        get() = pushDoNotAskAgainPref.getValue(this, AppPrefs::pushDoNotAskAgain)
        set(value) = pushDoNotAskAgainPref.setValue(this, AppPrefs::pushDoNotAskAgain, value)

    private val amenClick24CountPref = IntPref("key_amen_click_24_count", 0)
    var amenClick24Count: Int
        get() = amenClick24CountPref.getValue(this, AppPrefs::amenClick24Count)
        set(value) = amenClick24CountPref.setValue(this, AppPrefs::amenClick24Count, value)

    private val adRevenuePref = FloatPref()
    var adRevenue: Float
        get() = adRevenuePref.getValue(this, AppPrefs::adRevenue)
        set(value) = adRevenuePref.setValue(this, AppPrefs::adRevenue, value)

    private val lastReqAppConfigTimePref = LongPref("LT81vkLrmPYBTAkZbpA", 0L)
    var lastReqAppConfigTime: Long
        get() = lastReqAppConfigTimePref.getValue(this, AppPrefs::lastReqAppConfigTime)
        set(value) = lastReqAppConfigTimePref.setValue(this, AppPrefs::lastReqAppConfigTime, value)

    /**
     * Parsed from loginRespJson at initialization, which works only because loginRespPref is
     * declared earlier in the object. A later assignment to loginRespJson does not update this
     * var, so the two stay in step only if callers assign both.
     */
    var loginResp: LoginResp? = CommonUtils.helpers.fromJsonSafe(LoginResp::class.java, loginRespJson)

    /**
     * Same pattern as loginResp. It needs appConfigPref declared above, and it is not refreshed
     * when appConfigRespJson is set.
     */
    var appConfig: AppConfigResp? = CommonUtils.helpers.fromJsonSafe(AppConfigResp::class.java, appConfigRespJson)

    /**
     * Parsed with a Gson TypeToken so the generic Map<String, Long> type survives erasure. Like
     * the fields above, it is read once from resVersionJson.
     */
    var resVersions: Map<String, Long>? = CommonUtils.helpers.fromJsonType(resVersionJson, object : TypeToken<Map<String, Long>>() {}.type)

    /**
     * Only ever writes true. Nothing in this object resets the flag, although the public var still
     * allows callers to do so.
     */
    fun setPushDoNotAskAgain() {
        canTrustPushDoNotAskAgain = true
    }
}
