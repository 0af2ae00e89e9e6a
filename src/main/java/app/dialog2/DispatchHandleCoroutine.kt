/*
 * Handles a tapped push notification intent in a coroutine. It reads the push extras, waits out
 * splash startup, closes or cancels the matching notification, posts a home-tab event, and then
 * opens the screen or posts the event chosen by host and message type. run wraps invoke: it raises
 * the shared AccountAuthActivity.isHandling flag before any work and clears it on failure. invoke
 * clears it on each return path except a shown quiz dialog, whose dismiss listener clears it
 * later. Events go through the shared event view model, posted sticky or plain according to
 * AppConfig.Common.isLatest.
 */
package app.dialog2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.bible.ChooseBibleResultEvent
import app.core.EventLogger
import app.home.NavTab
import app.notify.NotifyUtils
import app.push.AllPushManager
import app.quiz.home.HomePushQuizDialog
import app.util2.CommonUtils
import analytics2.AnalyticsManager
import app.link.AccountAuthActivity
import com.blankj.utilcode.util.ActivityUtils
import com.dravelin.bibledailyverse.bible.splash.SplashActivity
import com.dravelin.bibledailyverse.module.amen.AmenActivity
import com.dravelin.bibledailyverse.module.amen.AmenLandingActivity
import com.dravelin.bibledailyverse.module.amen.AmenManager
import com.dravelin.bibledailyverse.module.bible.ui.BibleAudioActivity
import com.dravelin.bibledailyverse.module.mood.MoodCalendarActivity
import com.dravelin.bibledailyverse.notification.FsiNotificationActivity
import com.dravelin.bibledailyverse.plan.ui.PlanDetailActivity
import event.EventMode as AppConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import notification.msg.PushHostType
import notification.msg.PushMsgType
import notification.msg.PushType
import viewmodel.SharedViewModelStore

/**
 * Holds one intent to dispatch. isLaunch makes the handling silent, and appContext is the context
 * used to start activities and to find the host activity for the quiz dialog.
 */
class DispatchHandleCoroutine(
    private val intent: Intent?,
    private val isLaunch: Boolean,
    private val appContext: Context
) {
    /**
     * Returns invoke's result. Any throwable clears the flag first. Cancellation is then rethrown
     * so the coroutine still cancels, and every other failure becomes false.
     */
    suspend fun run(scope: CoroutineScope): Boolean {
        AccountAuthActivity.isHandling = true
        try {
            return invoke(scope)
        } catch (t: Throwable) {
            AccountAuthActivity.isHandling = false
            if (t is CancellationException) throw t
            return false
        }
    }

    private suspend fun invoke(scope: CoroutineScope): Boolean {
        // silent mirrors isLaunch and only gates analytics and event logging; the routing is the
        // same either way.
        val silent = isLaunch
        val context = appContext
        val intent = intent
        // Without an intent there is nothing to route, so the flag is cleared and false is
        // returned.
        if (intent == null) {
            AccountAuthActivity.isHandling = false
            return false
        }

        var pushHostType: PushHostType? = null
        var pushMsgType: PushMsgType? = null
        var pushId: Int? = null
        var pushOtherParams: Bundle? = null
        // Each cast is to a non-null type, so a missing or differently typed host, push type or
        // message type extra throws here and ends with false. A missing push_id reads as 0.
        try {
            pushHostType = intent.getSerializableExtra("push_host_type") as PushHostType
            intent.getSerializableExtra("push_type") as PushType
            pushMsgType = intent.getSerializableExtra("push_msg_type") as PushMsgType
            pushId = intent.getIntExtra("push_id", 0)
            pushOtherParams = intent.getBundleExtra("push_other_params")
        } catch (t: Throwable) {
            AccountAuthActivity.isHandling = false
            return false
        }

        // Suspends 200 ms before any side effect; a cancellation during this wait reaches run and
        // is rethrown there.
        delay(200)

        // The click is counted for each non-silent push except the audio player's own, keyed by
        // the push id as text, e.g. "42".
        if (!silent && PushMsgType.AUDIO_PLAYER != pushMsgType) {
            AnalyticsManager.instance.trackSubBehavior("Sum_Push_Click_PNNkY", pushId.toString(), null)
        }

        // 点击的是全屏通知时，关闭正在显示的 FsiNotificationActivity
        if (pushId == FsiNotificationActivity.currentPushId) {
            // Takes the first FsiNotificationActivity among the tracked activities; the safe cast
            // yields null when none is open, and then nothing is dismissed.
            val context1 = ActivityUtils.getActivityList().find { it is FsiNotificationActivity }
            val activity = (context1 as? FsiNotificationActivity)
            activity?.dismissWithAnimation()
        }
        // Every push id other than 10000000 has its notification cancelled by id; the !! holds
        // because pushId was assigned from getIntExtra.
        if (pushId != 10000000) {
            NotifyUtils.getStore().cancel(null, pushId!!)
        }

        // Polls every 200 ms for as long as the splash main launch flag stays set, so routing
        // starts only after it clears.
        if (SplashActivity.isMainLaunching) {
            while (SplashActivity.isMainLaunching) delay(200L)
        }

        // Every parsed push first requests the home tab, even one that later falls into the
        // unmatched-type branch and returns false. isLatest picks a sticky post over a plain one,
        // and nothing is posted when no event view model exists.
        val config = AppConfig.Common
        val viewModel = SharedViewModelStore.getEventViewModel()
        val value = TabHolder(NavTab.HOME)
        viewModel?.apply {
            if (config.isLatest) {
                postStickyEvent(config.isSticky, TabHolder::class.java.name, value)
            } else {
                postEvent(config.isSticky, TabHolder::class.java.name, value)
            }
        }

        // Decides whether the flag is cleared just before the final return; only a shown quiz
        // dialog sets it to false.
        var shouldReportResult = true

        // The media route is the audio player's: its own push, or one naming a verse to play. A
        // prayer's lock-screen card (MEDIA, no verse) routes by its message type below.
        if (PushHostType.MEDIA == pushHostType && (PushMsgType.AUDIO_PLAYER == pushMsgType || pushOtherParams?.containsKey("~fok)y9@y39b9gK(HW") == true)) {
            if (PushMsgType.AUDIO_PLAYER == pushMsgType) {
                BibleAudioActivity.open(context, false)
            } else {
                // Reaching this branch means the bundle holds the book key, so it is non-null.
                // getInt returns 0 rather than null for an absent chapter or verse key.
                val book = pushOtherParams?.getInt("~fok)y9@y39b9gK(HW")
                val chapter = pushOtherParams?.getInt("2ZK#ZdYX%LnjQ)kT~LHs")
                val verse = pushOtherParams?.getInt("b2&0m1sU2LSUvajC!")
                if (book != null && chapter != null && verse != null){
                    // 跳转音频播放
                    val viewModel = SharedViewModelStore.getEventViewModel()
                    // The verse event is posted before the player activity starts, using the same
                    // sticky-or-plain choice as the tab event.
                    val value = ChooseBibleResultEvent(book, chapter, verse, null)
                    viewModel?.apply {
                        if (config.isLatest) {
                            postStickyEvent(config.isSticky, ChooseBibleResultEvent::class.java.name, value)
                        } else {
                            postEvent(config.isSticky, ChooseBibleResultEvent::class.java.name, value)
                        }
                    }
                    BibleAudioActivity.open(context, false)
                }
            }
        } else {
            when (pushMsgType) {
                // Both prayer times open the same Amen screen with the Push entry point.
                PushMsgType.MORNING_PRAY,
                PushMsgType.NIGHT_PRAY -> {
                    AmenManager.openAmen(context, AmenActivity.EntryPoint.Push)
                }

                PushMsgType.VERSE -> {
                    val citation = pushOtherParams?.getString("push_verse_citation")
                    val prayer = pushOtherParams?.getString("push_verse_prayer")
                    // Both strings must be non-empty; otherwise nothing opens, yet the method
                    // still returns true.
                    if (!citation.isNullOrEmpty() && !prayer.isNullOrEmpty()) {
                        val landingIntent = Intent(context, AmenLandingActivity::class.java)
                        landingIntent.putExtra("key_citation", citation)
                        landingIntent.putExtra("key_prayer", prayer)
                        context.startActivity(landingIntent)
                    }
                }

                PushMsgType.RESIDENT -> {
                    // A null bundle gives null, and a missing key gives 0, so neither matches a
                    // branch and the method returns true having opened nothing. For example, index
                    // 1 stores the pray click time, refreshes the resident notification and opens
                    // Amen.
                    val index = pushOtherParams?.getInt("push_resident_index")
                    if (index == 3) {
                        if (!silent) {
                            AnalyticsManager.instance.trackSubBehavior(
                                "Sum_NotificationBar_Click_PNNkY",
                                "day",
                                null
                            )
                        }
                        ResidentClickStore.residentDayTime = System.currentTimeMillis()
                        AllPushManager.refreshResidentNotification(true)
                    } else if (index == 1) {
                        if (!silent) {
                            AnalyticsManager.instance.trackSubBehavior(
                                "Sum_NotificationBar_Click_PNNkY",
                                "pray",
                                null
                            )
                        }
                        ResidentClickStore.residentPrayTime = System.currentTimeMillis()
                        AllPushManager.refreshResidentNotification(true)
                        AmenManager.openAmen(context, AmenActivity.EntryPoint.Push)
                    } else if (index == 2) {
                        if (!silent) {
                            AnalyticsManager.instance.trackSubBehavior(
                                "Sum_NotificationBar_Click_PNNkY",
                                "mood",
                                null
                            )
                        }
                        MoodCalendarActivity.start(context)
                    }
                }

                PushMsgType.PLAN -> {
                    // isOn is false when the bundle or the key is missing, which routes to the
                    // plan tab. For example, true with planId "p1" opens that plan's detail, while
                    // true with no id opens nothing.
                    val isOn = pushOtherParams?.getBoolean("push_plan_is_on") == true
                    if (isOn) {
                        val planId = pushOtherParams?.getString("push_plan_id")
                        if (planId != null) {
                            if (!silent) EventLogger.logEventWithCode(
                                4,
                                "push_plan_detail_show",
                                planId
                            )
                            PlanDetailActivity.start(context, planId)
                        }
                    } else {
                        if (!silent) EventLogger.logEventWithCode(
                            6,
                            "push_plan_show",
                            null
                        )
                        // This second tab event follows the home-tab one posted earlier, so plan
                        // is the last tab requested.
                        val value = TabHolder(NavTab.PLAN)
                        val viewModel = SharedViewModelStore.getEventViewModel()
                        viewModel?.apply {
                            if (config.isLatest) {
                                postStickyEvent(config.isSticky, TabHolder::class.java.name, value)
                            } else {
                                postEvent(config.isSticky, TabHolder::class.java.name, value)
                            }
                        }
                    }
                }

                PushMsgType.QUIZ -> {
                    // A quiz push without extras opens nothing and falls through with the flag
                    // cleared at the end.
                    val bundle = pushOtherParams
                    if (bundle != null) {
                        // Once the dialog is shown, the flag stays true past the return; the
                        // dialog's dismiss listener clears it instead.
                        shouldReportResult = false

                        val quizTitle = bundle.getString("quiz_title")
                        val quizRightAnswer = bundle.getString("quiz_right_answer")
                        val quizSelAnswer = bundle.getString("quiz_sel_answer")
                        val quizAnswerList = bundle.getStringArrayList("quiz_answer_list") ?: emptyList()

                        // Only a FragmentActivity resolved from the context can host the dialog
                        // through its support fragment manager.
                        val activity = CommonUtils.Helpers.findActivity(context)

                        if (activity is FragmentActivity) {
                            // Runs when the dialog closes. It clears the flag that was left set on
                            // return and reports the outcome through a QuizResultEvent with the
                            // same sticky-or-plain rule.
                            val listener = object: MaiDialog.DismissListener{
                                override fun onDismiss() {
                                    AccountAuthActivity.isHandling = false

                                    // 使用事件通知 dialog 的结果
                                    val result = QuizResultEvent()
                                    val config = AppConfig.Common

                                    SharedViewModelStore.getEventViewModel()?.apply {
                                        if (config.isLatest) {
                                            postStickyEvent(config.isSticky, QuizResultEvent::class.java.name, result)
                                        } else {
                                            postEvent(config.isSticky, QuizResultEvent::class.java.name, result)
                                        }
                                    }
                                }
                            }
                            // Packs the quiz fields under the dialog's argument keys; the answer
                            // list is copied into an ArrayList because putStringArrayList takes
                            // one.
                            val args = Bundle().apply {
                                putString("8f2e4d6c9a7b5m3n", quizTitle)
                                putString("1k3m5n7p9r2t4v6x", quizSelAnswer)
                                putString("4a6c8e0g2i4k6m8o", quizRightAnswer)
                                putStringArrayList("2b4d6f8h0j2l4n6p", ArrayList(quizAnswerList))
                            }
                            HomePushQuizDialog().apply {
                                arguments = args
                                dismissListener = listener
                            }.showSafely(activity.supportFragmentManager, null)
                        } else {
                            // With no fragment host there is no dialog and no listener to clear
                            // the flag, so the final step must clear it.
                            shouldReportResult = true
                        }
                    }
                }

                else -> {
                    // Any other message type is not routed. The flag is cleared here because this
                    // path returns before the final step.
                    AccountAuthActivity.isHandling = false
                    return false
                }
            }
        }

        // Skipped only for a quiz push whose dialog was shown, because the dialog listener clears the
        // flag.
        if (shouldReportResult) {
            AccountAuthActivity.isHandling = false
        }
        // True means a route was taken, even when its own checks then opened nothing.
        return true
    }
}
