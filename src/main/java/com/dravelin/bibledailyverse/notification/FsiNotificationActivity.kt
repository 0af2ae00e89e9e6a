/*
 * Shows the same slide-in push card as FloatDialog, but inside an activity placed at the top of
 * the screen. It takes its input from the companion's pendingMessage and pushViewFactory, which
 * the caller sets before starting it; if either is null, the activity finishes at once. onResume
 * starts a timer that logs a real-show event once and may close the card after a minute. onPause
 * and onResume report visibility to the factory, and onDestroy reports dismissal. currentPushId
 * tracks the shown message until the activity finishes.
 */
package com.dravelin.bibledailyverse.notification

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.core.AnalyticsTracker
import app.notification.style.BaseNotificationLayout
import app.notify.IdRes
import app.notify.NotifyUtils
import app.util2.CommonUtils.Helpers
import app.util2.TimeConstants
import app.ui.BaseActivity
import com.blankj.utilcode.util.Utils
import com.dravelin.bibledailyverse.notification.databinding.ActvityFsiNotificationBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import notification.msg.MsgData
import notification.msg.PushHostType

class FsiNotificationActivity : BaseActivity() {

    companion object {
        var pushViewFactory: BaseNotificationLayout.ViewFactory? = null
        var pendingMessage: MsgData? = null
        var currentPushId: Int = -1 // pushId of the message currently shown, -1 when none
    }

    val binding: ActvityFsiNotificationBinding by lazy {
        ActvityFsiNotificationBinding.inflate(layoutInflater)
    }
    /**
     * Kept across recreation through onSaveInstanceState and restored in onCreate, so a rotation
     * does not log push_activity_real_show a second time.
     */
    private var hasReported = false

    /**
     * Held so a repeated onResume does not launch a second timer while the first is still active.
     * lifecycleScope cancels it on destroy.
     */
    private var resumeJob: Job? = null

    // The base activity sets this as the content (it has no layout of its own to fall back on).
    override fun createContentView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasReported = savedInstanceState != null && savedInstanceState.getBoolean("KEY_HAS_REPORTED", false)
        if (savedInstanceState == null) {
            AnalyticsTracker.logEventWithSubId("push_activity_create",pendingMessage?.pushMsgType?.ordinal?.toString())
        }
        // Here a tap on the root frame opens the app, whereas in FloatDialog it only dismisses.
        // The close button has no debounce and logs no event.
        binding.contentFrame.setOnClickListener {

            openMainActivity()
        }
        binding.closeButton.setOnClickListener {
            dismissWithAnimation()
        }
        binding.swipeLayout.callback = object : SwipeLayout.CloseCallback {
            override fun onClose() {
                AnalyticsTracker.logEventWithSubId("push_activity_close",pendingMessage?.pushMsgType?.ordinal?.toString())
                dismissWithAnimation()
            }
        }

        val message = pendingMessage
        val factory = pushViewFactory
        // Without both statics there is nothing to draw, so the activity finishes. The window
        // setup below still runs in that case.
        if (message != null && factory != null) {
            val view = factory.createView(message) {
                openMainActivity()
            }
            binding.card.addView(view)
            view?.setOnClickListener { openMainActivity() }
            val swLayout = binding.swipeLayout
            swLayout.isInvisible = true
            val trans = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -1f,
                    Animation.RELATIVE_TO_SELF, 0f)
            val alpha = AlphaAnimation(0f,1f)
            val set = AnimationSet(true).apply {
                fillAfter = true
                duration = 300L
            }
            set.addAnimation(trans)
            set.addAnimation(alpha)
            swLayout.animation = set
            swLayout.startAnimation(set)

            currentPushId = pendingMessage?.toCode() ?: -1
        } else {
            finish()
        }
        // The activity window becomes a full-width, content-high strip at the top. Outside touches
        // pass through, and reassigning attributes applies the gravity change.
        window.apply {
            val layoutParams: WindowManager.LayoutParams = attributes
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.TOP
            attributes = layoutParams
        }
        Helpers.registerEmptyBackCallback(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        pushViewFactory?.onDismiss()
        currentPushId = -1
    }



    override fun onPause() {
        super.onPause()
        pushViewFactory?.onVisibilityChanged(false)
    }

    /**
     * The job is not tied to the resumed state, so it keeps running through onPause. After 500 ms
     * it checks the screen, lock and destroyed state just once. If all pass, it waits one minute
     * and then closes. For example, a pause 40 s into that minute still ends in a timeout close,
     * where dismissWithAnimation calls finish() directly because the activity is no longer
     * resumed.
     */
    override fun onResume() {
        super.onResume()
        pushViewFactory?.onVisibilityChanged(true)
        val currentJob = resumeJob
        if (currentJob == null || !currentJob.isActive) {
            resumeJob = lifecycleScope.launch {
                delay(500L)
                if (!hasReported) {
                    AnalyticsTracker.logEventWithSubId("push_activity_real_show", pendingMessage?.pushMsgType?.ordinal?.toString())
                    hasReported = true
                }

                val screenOn = NotifyUtils.isScreenOn()
                val unlock = NotifyUtils.isDeviceUnlocked()
                val show = isDestroyed.not()
                if(screenOn && unlock && show) {
                    delay(TimeConstants.ONE_MINUTE_MILLIS)
                    AnalyticsTracker.logEventWithSubId("push_activity_timeout_close",pendingMessage?.pushMsgType?.ordinal?.toString())
                    dismissWithAnimation()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("KEY_HAS_REPORTED", hasReported)
    }

    /**
     * Clears the id as soon as a finishing activity stops, ahead of onDestroy.
     */
    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            currentPushId = -1
        }
    }

    /**
     * The isFinishing guard makes a second close, from the timer or a click, do nothing. A
     * non-resumed activity finishes without animating. Otherwise the card slides up and fades out
     * over 300 ms, and finish() runs when that ends.
     */
    fun dismissWithAnimation() {
        if (isFinishing) {
            return
        }
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED).not()) {
            finish()
            return
        }
        val swLayout = findViewById<View>(IdRes.sw_layout) ?: return
        val animListener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                finish()


            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        }
        swLayout.isInvisible = true
        val trans = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f)
        val alpha = AlphaAnimation(1f,0f)
        val set = AnimationSet(true).apply { fillAfter = true; duration = 300L }
        set.addAnimation(alpha)
        set.addAnimation(trans)
        set.setAnimationListener(animListener)
        swLayout.animation = set
        swLayout.startAnimation(set)
    }

    /**
     * The click event is logged even when pendingMessage is null, but the main activity starts
     * only if there is a message. The card is dismissed either way.
     */
    fun openMainActivity() {
        AnalyticsTracker.logEventWithSubId("push_activity_click",pendingMessage?.pushMsgType?.ordinal?.toString())
        pendingMessage?.apply {
            val application = Utils.getApp()
            val intent = Intent().setClassName(application, NotifyUtils.MAIN_ACTIVITY).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("push_other_params", bundle?.clone() as Bundle?)
                putExtra("push_host_type", PushHostType.ACTIVITY)
                putExtra("push_msg_type", pushMsgType)
                putExtra("push_type", pushType)
                putExtra("push_id", toCode())
            }
            Utils.getApp().startActivity(intent)
        }
        dismissWithAnimation()
    }
}
