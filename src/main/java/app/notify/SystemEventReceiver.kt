/*
 * Broadcast receiver whose constructor type picks which broadcasts it handles. Type 0 turns
 * user-present and close-system-dialogs broadcasts into AllPushManager triggers. For user-present
 * it also posts a UserPresentEvent, and on screen off it clears AllPushManager.refreshScheduled.
 * Any other type reads the HDMI audio plug state into HdmiAudioPlugHolder.
 */
package app.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import viewmodel.SharedViewModelStore
import event.EventMode as EventType
import com.dravelin.bibledailyverse.app.core.UserPresentEvent
import com.dravelin.bibledailyverse.app.device.HdmiAudioPlugState
import com.dravelin.bibledailyverse.app.device.state.HdmiAudioPlugHolder
import app.push.AllPushManager
import app.push.PushTriggerHolder
import app.push.PushTriggerSource

class SystemEventReceiver(private val type: Int) : BroadcastReceiver() {
    companion object {
        const val TYPE_DEFAULT = 0
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (type) {
            TYPE_DEFAULT -> {
                // A null intent, or an action not listed, does nothing in this mode.
                when (intent?.action) {
                    Intent.ACTION_USER_PRESENT -> {
                        // The push trigger fires before the event is posted, and it fires even
                        // when no event store exists.
                        AllPushManager.trigger(PushTriggerHolder(PushTriggerSource.USER_PRESENT))
                        val event = UserPresentEvent()
                        val eventType = EventType.Common
                        // Post the event on the event bus, keyed by the event class name
                        val store = SharedViewModelStore.getEventViewModel()
                        if (store != null) {
                            // The flags of EventMode.Common choose between postStickyEvent and
                            // postEvent. With no shared store, only the push trigger takes effect.
                            if (eventType.isLatest) {
                                store.postStickyEvent(eventType.isSticky, UserPresentEvent::class.java.name, event)
                            } else {
                                store.postEvent(eventType.isSticky, UserPresentEvent::class.java.name, event)
                            }
                        }
                    }

                    Intent.ACTION_CLOSE_SYSTEM_DIALOGS -> {
                        intent?.extras?.getString("reason")
                        intent?.extras?.keySet()?.size
                        AllPushManager.trigger(PushTriggerHolder(PushTriggerSource.CLOSE_SYSTEM_DIALOGS))
                    }

                    Intent.ACTION_SCREEN_OFF -> {
                        // After the screen goes off, AllPushManager's refreshScheduled flag is
                        // false until something sets it again.
                        AllPushManager.refreshScheduled = false
                    }
                }
            }
            
            else -> {
                // Unlike the default branch, this one dereferences the intent without a null
                // check.
                when (intent!!.action) {
                    "android.media.action.HDMI_AUDIO_PLUG" -> {
                        val i = intent.getIntExtra(
                            "android.media.extra.AUDIO_PLUG_STATE",
                            -1
                        )
                        // State 0 maps to NOT_DETECTED and 1 maps to UNKNOWN. Any other value,
                        // including the default -1 used when the extra is missing, returns early
                        // and leaves the holder unchanged.
                        HdmiAudioPlugHolder.value = when (i) {
                            0 -> HdmiAudioPlugState.NOT_DETECTED
                            1 -> HdmiAudioPlugState.UNKNOWN
                            else -> return
                        }
                        
                    }
                }
            }
        }
    }
}
