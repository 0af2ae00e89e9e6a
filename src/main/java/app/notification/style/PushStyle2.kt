/*
 * Builds the quiz notification with two answer buttons in two ways. createView inflates a regular
 * view whose buttons use the A/B click listeners. bindTexts fills RemoteViews and gives each
 * button its own PendingIntent. Both paths record the tapped label under "quiz_sel_answer". The
 * view path writes into the shared message bundle, while the RemoteViews path writes into a
 * separate bundle clone per button.
 */
package app.notification.style

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RemoteViews
import app.core.StringIds
import app.notify.IdRes
import app.notify.LayoutRes
import app.notify.NotifyUtils
import com.blankj.utilcode.util.Utils
import com.dravelin.bibledailyverse.notification.databinding.NotificationStyle2LargeBinding
import notification.msg.MsgData

/**
 * 推送通知样式 2：带 A/B 两个答题按钮
 */
class PushStyle2(data: MsgData) : BaseNotificationLayout(
    data,
    LayoutRes.notification_style_2_small,
    LayoutRes.notification_style_2_large,
    LayoutRes.notification_style_2_small_12,
    LayoutRes.notification_style_2_large_12
), BaseNotificationLayout.ViewFactory {

    // 按钮 A/B 的文案，取自推送参数
    val buttonAText = data.bundle?.getString("KEY_BTN_A")
    /**
     * Both labels are read once, at construction. Each is null when the bundle or its key is
     * missing.
     */
    val buttonBText = data.bundle?.getString("KEY_BTN_B")
    override fun createView(
        msgData: MsgData,
        handleJump: () -> Unit
    ): FrameLayout {
        val binding = NotificationStyle2LargeBinding.inflate(bitmapLoader)
        // Any exception while binding is printed and swallowed, so the root view is still returned
        // even if texts or listeners were only partly set.
        try {
            binding.appName.text = application.getString(StringIds.app_holy_bible)
            binding.content.text = msgData.content

            binding.buttonA.text = buttonAText
            binding.buttonB.text = buttonBText

            // Each listener gets the button itself, which holds its click-time tag, and this style
            // object, from which the label is read at click time.
            binding.buttonA.apply {
                setOnClickListener(
                    ButtonAClickListener(
                        button = this,
                        data = msgData,
                        style = this@PushStyle2,
                        onJump = handleJump
                    )
                )
            }

            binding.buttonB.apply {
                setOnClickListener(
                    ButtonBClickListener(
                        button = this,
                        data = msgData,
                        style = this@PushStyle2,
                        onJump = handleJump
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding.rootView
    }


    override fun onVisibilityChanged(isVisible: Boolean) {}

    override fun onDismiss() {}

    override suspend fun bindTexts(remoteViews: RemoteViews) {
        // The base texts are bound first; the two button labels and their click intents are then
        // added on top.
        super.bindTexts(remoteViews)
        remoteViews.setTextViewText(IdRes.notification_id_btn_a, buttonAText)
        remoteViews.setTextViewText(IdRes.notification_id_btn_b, buttonBText)
        val context = Utils.getApp()
        // 1. 创建选择A的 Intent，附带已选答案的参数副本
        val intentA = NotifyUtils.buildIntent(context, msgData, null)
        // Each intent needs its own copy of the bundle; writing the answer into one shared bundle
        // would leave A and B carrying the same value.
        val bundleA = (msgData.bundle!!.clone() as Bundle?)?.apply {
            putString("quiz_sel_answer", buttonAText)
        }
        intentA.putExtra("push_other_params", bundleA)

        // 2. 创建选择B的 Intent，附带已选答案的参数副本
        val intentB = NotifyUtils.buildIntent(context, msgData, null)
        val bundleB = (msgData.bundle!!.clone() as Bundle?)?.apply {
            putString("quiz_sel_answer", buttonBText)
        }
        intentB.putExtra("push_other_params", bundleB)
        // Suppose toCode() returns 100: A then uses 101 and B uses 102. The codes must differ
        // because extras are ignored when the system matches PendingIntents, so two equal codes
        // could collapse into one intent.
        val requestCode = msgData.toCode()

        // 3. 包装为 PendingIntent (这是 RemoteViews 处理点击的核心)
        // 两个按钮使用不同的请求码
        val pendingIntentA =
            NotifyUtils.buildPendingIntent(context, msgData, intentA, requestCode + 1)
        val pendingIntentB =
            NotifyUtils.buildPendingIntent(context, msgData, intentB, requestCode + 2)

        // 4. 绑定到 RemoteViews 的对应 View ID
        remoteViews.setOnClickPendingIntent(IdRes.notification_id_btn_a, pendingIntentA)
        remoteViews.setOnClickPendingIntent(IdRes.notification_id_btn_b, pendingIntentB)
    }

    override suspend fun bindCompact(remoteViews: RemoteViews) {
        // The compact layout reuses bindTexts, so it also gets both button labels and click
        // intents before the random image is set.
        bindTexts(remoteViews)
        setRandomImage(remoteViews)
    }

    override fun getCustomView(): BaseNotificationLayout.ViewFactory {
        // Returning itself makes the base class build the custom view through this object's
        // createView.
        return this
    }

}
