/*
 * Persisted push timestamps, FCM tokens and a portrait index, each stored in Prefs through a
 * property delegate. It also looks up the last push time stored for each message type and push
 * type.
 */
package app.notify

import app.util2.LongPref
import app.util2.Prefs
import app.util2.StringPref
import notification.msg.PushMsgType
import notification.msg.PushType

object ResidentPrefs {
    /**
     * Like the other LongPref fields, this reads as 0 until a time has been saved.
     */
    var lastResidentShowTime by LongPref("key_last_resident_show_time", 0L)
    var newFcmToken by StringPref("key_new_fcm_token")
    
    var curFcmToken by StringPref("key_cur_fcm_token")
    var lastQuizFsiShowTime by LongPref(
        "key_last_quiz_fsi_show_time",
        0L
    )
    var lastMorningPrayFsiShowTime by LongPref(
        "0KBFEoSsNIqwnm8Dpxz",
        0L
    )
    var lastMorningPrayFloatShowTime by LongPref(
        "9ELRPibhSu5MUNxrFm",
        0L
    )
    var lastPortraitIndex by LongPref(
        "UtrbE5QQ8GGOt2DM",
        0L
    )
    /** When the last media (lock-screen) push went out; one a day. */
    var mediaPushTime by LongPref("key_media_push_time", 0L)

    /**
     * The key is built from the toString of both arguments, so a null pushMsgType gives a key
     * containing "null". A pair that was never saved returns 0.
     */
    fun getLastPushTime(pushMsgType: PushMsgType?, pushType: PushType): Long {
        val key = "KEY_LAST_PUSH_TIME_${pushMsgType}_$pushType"
        return Prefs.preferences
            .getLong(key, 0L)
    }
}
