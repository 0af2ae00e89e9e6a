/*
 * Shows a push message as a card in a system overlay window at the top of the screen, on an
 * Application context rather than an activity. The card view comes from the factory and slides in
 * from above when the dialog is created. When the window gains focus, StartTimerCoroutine runs in
 * the shared timerJob and may close the card after a minute. The close button, a tap on the root
 * frame, a swipe, or opening the app all go through dismissWithAnimation, which cancels the timer
 * and slides the card out before dismiss(). The companion holds process-wide state that
 * ShowFloatDialogCoroutine sets before and after show(), so at most one dialog is tracked as
 * current.
 */
package com.dravelin.bibledailyverse.notification

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isInvisible
import app.core.AnalyticsTracker
import app.ids.ClickTimeResIds
import app.notification.style.BaseNotificationLayout
import app.notify.DebouncedClickListener
import app.notify.IdRes
import app.notify.NotifyUtils
import app.core.EventLogger
import com.blankj.utilcode.util.Utils
import com.dravelin.bibledailyverse.notification.databinding.NotificationFloatDialogBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import notification.msg.MsgData
import notification.msg.PushHostType

@Suppress("MemberVisibilityCanBePrivate")
class FloatDialog(context: Application, val factory: BaseNotificationLayout.ViewFactory, val message: MsgData) : Dialog(context) {

    companion object {

        /**
         * Assigned by ShowFloatDialogCoroutine only after show() returns, and cleared by
         * dismissCurrent.
         */
        var currentDialog: FloatDialog? = null

        /**
         * StartTimerCoroutine sets this after logging push_float_real_show, and from then on skips
         * that event for every later dialog in the process.
         */
        var realShowReported = false

        var timerJob: Job? = null // auto-close timer of the shown dialog

        var currentPushId : Int = -1 // 静态变量用于跟踪当前正在显示的 pushId

        /**
         * The reference is cleared at once, while the exit animation still runs for 300 ms, so a
         * new dialog can be registered before the old one has finished dismissing.
         */
        fun dismissCurrent() {
            currentDialog?.run {
                if(isShowing) {
                    dismissWithAnimation()
                }
            }
            currentDialog = null
        }
    }

    /**
     * Inflated with the dialog's own inflater on first use, which is the setContentView call
     * below.
     */
    val binding: NotificationFloatDialogBinding by lazy {
        NotificationFloatDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means a fresh creation rather than a restore, so the create event is
        // logged once per real showing.
        if (savedInstanceState == null) {
            AnalyticsTracker.logEventWithSubId("push_float_create",message.pushMsgType.ordinal.toString())
        }

        // Android requires window features to be requested before any content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps cannot dismiss the card, so it closes only through the
        // paths that call dismissWithAnimation.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.apply {
            setGravity(Gravity.TOP)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Touches outside the card go to whatever is behind the overlay, so the screen
            // underneath stays usable.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)

        }
        setContentView(binding.root)
        // An Application context has no activity window token, so the window needs an overlay type
        // before show() to be added at all.
        window?.apply{
            val layoutParams: WindowManager.LayoutParams = attributes
            layoutParams.dimAmount = 0.0f
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            // API 26 and later only accept TYPE_APPLICATION_OVERLAY for app overlays; older
            // versions use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }
        val flRoot = binding.contentFrame
        // A tap on the root frame only dismisses the card, unlike a tap on the card view, which
        // opens the app.
        flRoot.setOnClickListener(FloatDialogRootClickListener(flRoot, this))
        val ivClose = binding.closeButton
        ivClose.setOnClickListener(FloatDialogCloseClickListener(ivClose, this))
        binding.swipeLayout.callback = object : SwipeLayout.CloseCallback {
            override fun onClose() {
                AnalyticsTracker.logEventWithSubId("push_float_close",message.pushMsgType.ordinal.toString())
                dismissWithAnimation()
            }
        }

        if (savedInstanceState == null) {
            EventLogger.logEventWithCode(4, "Sum_Push_Show_PNNkY", message.toCode().toString())
        }


        // An answer or button inside the card opens the app as a tap on the card does.
        val view = factory.createView(message) {
            openMainActivity()
        }
        binding.card.addView(view)

        view.setOnClickListener(DebouncedClickListener(view, this))

        val swLayout = binding.swipeLayout
        swLayout.isInvisible = true
        // The entry animation moves the layout from one of its own heights above its place (Y -1)
        // down to 0 while fading alpha from 0 to 1, over a shared 300 ms.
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
        currentPushId = message.toCode() // 更新当前显示的 pushId
    }

    /**
     * A timer starts only when none is active, so repeated focus gains do not stack timers.
     * ShowFloatDialogCoroutine nulls timerJob before show(), so each new dialog gets its own
     * timer. The factory hears every focus change, gained or lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val timer = timerJob
            if (timer == null || !timer.isActive) {
                timerJob = MainScope().launch {
                    StartTimerCoroutine(this@FloatDialog).start()
                }
            }
        }

        factory.onVisibilityChanged(hasFocus)
    }

    /**
     * The timer is cancelled first, so a manual close cannot be followed by a timeout close a
     * minute later. The exit mirrors the entry: Y goes from 0 to -1 and alpha from 1 to 0 over 300
     * ms, and dismiss() runs only when the animation ends. If the sw_layout view is not found, the
     * method returns and the dialog stays up.
     */
    fun dismissWithAnimation() {
        // 关闭时，先取消计时器
        timerJob?.cancel()
        if (isShowing.not()) {
            return
        }
        val swLayout = findViewById<View>(IdRes.sw_layout) ?: return
        val animListener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                dismiss()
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
     * Starting an activity from the Application context needs FLAG_ACTIVITY_NEW_TASK. The message
     * bundle is cloned, so the started activity gets its own Bundle, and FLOAT_WINDOW tells the
     * receiver that this card was the source, not FsiNotificationActivity.
     */
    fun openMainActivity() {
        AnalyticsTracker.logEventWithSubId("push_float_click",message.pushMsgType.ordinal.toString())
        val application = Utils.getApp()
        val intent = Intent().setClassName(application, NotifyUtils.MAIN_ACTIVITY).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("push_other_params", message.bundle?.clone() as Bundle?)
            putExtra("push_host_type", PushHostType.FLOAT_WINDOW)
            putExtra("push_msg_type", message.pushMsgType)
            putExtra("push_type", message.pushType)
            putExtra("push_id", message.toCode())
        }
        Utils.getApp().startActivity(intent)
        dismissWithAnimation()
    }

    /**
     * Clicks are debounced with the time of the last handled click, stored in a view tag. With no
     * tag the time is 0. A click handled at 10000 ms blocks one at 10400 ms (400 < 600) but lets
     * one at 10700 ms through. The tag is written only after a click is handled.
     */
    private class FloatDialogCloseClickListener(private val view: ImageView, private val dialog: FloatDialog) : View.OnClickListener {

        override fun onClick(v: View) {
            val previousTime = view.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - previousTime < 600L) {
                return
            }

            AnalyticsTracker.logEventWithSubId("push_float_close",dialog.message.pushMsgType.ordinal.toString())
            dialog.dismissWithAnimation()
            view.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }
    }

    /**
     * Uses the same 600 ms debounce as the close button, but logs no close event.
     */
    private class FloatDialogRootClickListener(private val layout: FrameLayout, private val dialog: FloatDialog) : View.OnClickListener {

        override fun onClick(v: View) {
            val previousTime = layout.getTag(ClickTimeResIds.lastClickTime) as? Long ?: 0L
            if (SystemClock.elapsedRealtime() - previousTime < 600L) {
                return
            }

            dialog.dismissWithAnimation()
            layout.setTag(ClickTimeResIds.lastClickTime, SystemClock.elapsedRealtime())
        }
    }
}
