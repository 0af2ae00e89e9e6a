/*
 * Renders a two-button quiz notification on the fixed style 6 layouts, taking the button labels
 * from the bundle keys KEY_BTN_A and KEY_BTN_B. The overridden bindTexts gives each RemoteViews
 * button its own pending intent carrying the chosen answer. The class is also its own view
 * factory, which builds an inflated view whose buttons use AnswerClickListener.
 */
package app.notification.style

import android.content.res.Resources
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RemoteViews
import app.core.StringIds
import app.notify.NotifyUtils
import com.dravelin.bibledailyverse.R
import com.blankj.utilcode.util.Utils
import com.dravelin.bibledailyverse.notification.databinding.NotificationStyle6LargeBinding
import language.LanguageUtils
import notification.msg.MsgData
import com.blankj.utilcode.util.StringUtils

class PushStyle6(data: MsgData) : BaseNotificationLayout(
    data,
    R.layout.notification_style_6_small,
    R.layout.notification_style_6_large,
    R.layout.notification_style_6_small_12,
    R.layout.notification_style_6_large_12
), BaseNotificationLayout.ViewFactory {

    private val btnA = data.bundle?.getString("KEY_BTN_A")
    private val btnB = data.bundle?.getString("KEY_BTN_B")
    /**
     * Computed once per instance and lowercased so that formatButtonText can compare it with a
     * lowercased label.
     */
    private val correctAnswer = run {
        val resId = StringIds.push_quiz_btn_true
        // Falls back to the resource id as text when the string is missing
        val text = try {
            StringUtils.format(Utils.getApp().getString(resId))
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
            resId.toString()
        }
        text.lowercase()
    }

    override fun createView(msgData: MsgData, handleJump: () -> Unit): FrameLayout {
        val binding = NotificationStyle6LargeBinding.inflate(bitmapLoader)
        // Any failure while filling the view is logged, and the root view is returned with
        // whatever was bound before the failure.
        try {
            binding.notificationIdAppName.text = application.getString(StringIds.app_holy_bible)
            binding.notificationIdContent.text = msgData.content
            binding.notificationIdBtnA.text = formatButtonText(btnA)
            binding.notificationIdBtnB.text = formatButtonText(btnB)
            binding.notificationIdBtnA.setOnClickListener(
                AnswerClickListener(binding.notificationIdBtnA, msgData, QuizAnswer(btnA), handleJump)
            )
            binding.notificationIdBtnB.setOnClickListener(
                AnswerClickListener(binding.notificationIdBtnB, msgData, QuizAnswer(btnB), handleJump)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return binding.rootView
    }

    override fun onVisibilityChanged(visible: Boolean) = Unit
    override fun onDismiss() = Unit

    override suspend fun bindTexts(views: RemoteViews) {
        super.bindTexts(views)
        views.setTextViewText(R.id.notification_id_btn_a, formatButtonText(btnA))
        views.setTextViewText(R.id.notification_id_btn_b, formatButtonText(btnB))

        val context = Utils.getApp()
        // btnA
        val intentA = NotifyUtils.buildIntent(context, msgData, null)
        // The bundle must be non-null here. Each button gets its own copy, so adding
        // quiz_sel_answer for one button changes neither the message's bundle nor the other
        // button's extras.
        val bundleA = msgData.bundle!!.clone() as Bundle?
        bundleA?.putString("quiz_sel_answer", btnA)
        intentA.putExtra("push_other_params", bundleA)
        // btnB
        val intentB = NotifyUtils.buildIntent(context, msgData, null)
        val bundleB = msgData.bundle!!.clone() as Bundle?
        bundleB?.putString("quiz_sel_answer", btnB)
        intentB.putExtra("push_other_params", bundleB)
        // others
        val reqCode = msgData.toCode()
        // The offsets 1 and 2 keep the two pending intents distinct. Android matches pending
        // intents by request code and intent but ignores extras, so a shared code could make both
        // buttons deliver the same answer.
        val pendingIntentA = NotifyUtils.buildPendingIntent(context, msgData, intentA, reqCode + 1)
        val pendingIntentB = NotifyUtils.buildPendingIntent(context, msgData, intentB, reqCode + 2)
        views.setOnClickPendingIntent(R.id.notification_id_btn_a, pendingIntentA)
        views.setOnClickPendingIntent(R.id.notification_id_btn_b, pendingIntentB)
    }

    override suspend fun bindCompact(views: RemoteViews) {
        bindTexts(views)
        setRandomImage(views)
    }

    override fun getCustomView(): BaseNotificationLayout.ViewFactory {
        return this
    }

    private fun formatButtonText(value: String?): String {
        return when (LanguageUtils.getLanguageCode()) {
            "pt", "es" -> value.orEmpty()
            else -> {
                // A null label never matches and shows only the cross mark. A label whose
                // lowercase form equals correctAnswer gets the check mark followed by the label as
                // given.
                val emoji = if (value?.lowercase() == correctAnswer) "✔️" else "❌"
                "$emoji${value.orEmpty()}"
            }
        }
    }
}
