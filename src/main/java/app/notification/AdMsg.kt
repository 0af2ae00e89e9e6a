/*
 * A quiz push that is sent only as a card, built from a quiz the host module supplies. The card is
 * offered between 12:00 and 20:00 and held back while the time resolveId gives for this message
 * type falls on today. The answer button texts put into the bundle also decide the layout.
 */
package app.notification

import app.notification.style.BaseNotificationLayout
import android.os.Bundle
import app.core.StringIds
import app.notification.style.PushStyle2
import app.notification.style.PushStyle6
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.TimeUtils
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import notification.msg.BasePushMsg
import notification.msg.AbsCardMsg
import notification.msg.CommonPushMsg
import notification.msg.MsgData
import notification.msg.PushHostType
import notification.msg.PushMsgType
import notification.msg.SendContext

/**
 * 通知：答题卡片. A quiz with answers A and B once a day between 12:00 and 20:00; a tap (or an
 * answer) opens the quiz dialog on the home screen.
 */
class AdMsg : BasePushMsg(3, PushMsgType.QUIZ) {

    /**
     * With no common variant, this message reaches the user only through the card path.
     */
    override val common: CommonPushMsg? = null

    override val card = object : AbsCardMsg() {
        override fun shouldSendAt(now: Long, context: SendContext) =
            inHours(now, 12, 20) && !TimeUtils.isToday(resolveId(msgType))

        override fun supportGrouping() = false

        // A true-or-false quiz gets the true/false buttons (PushStyle6), any other the A/B buttons.
        override fun createMessage(data: MsgData): BaseNotificationLayout =
            if (isTrueOrFalse(data.bundle)) PushStyle6(data) else PushStyle2(data)

        override suspend fun createData(isFloatWindow: Boolean): MsgData {
            // The host's query result is cast to Payload; any other type throws ClassCastException
            // here.
            val quiz = NotificationInitializer.moduleBinder.query() as Payload
            val answers = arrayListOf(quiz.quizAnswer, quiz.quizAnswer2)
            // The two answers go in twice: as a list for the quiz dialog, and as
            // KEY_BTN_A/KEY_BTN_B, which isTrueOrFalse reads to pick the layout.
            val bundle = createBundle().apply {
                putString("quiz_title", quiz.quizTitle)
                putString("quiz_right_answer", quiz.rightAnswer)
                putStringArrayList("quiz_answer_list", answers)
                putString("KEY_BTN_A", quiz.quizAnswer)
                putString("KEY_BTN_B", quiz.quizAnswer2)
            }
            val host = if (isFloatWindow) PushHostType.FLOAT_WINDOW else PushHostType.SYS_COMMON
            // The quiz title serves as both the title and the body of the message.
            return MsgData(pushType, msgType, host, quiz.quizTitle, quiz.quizTitle, R.drawable.bg_notify_small_3, bundle)
        }
    }

    /**
     * Both button texts, lowercased, must each equal one of the localized true/false labels. For
     * example, "True"/"FALSE" matches, "Yes"/"No" does not, and a missing text (null) never
     * matches, so that quiz gets the A/B layout.
     */
    private fun isTrueOrFalse(bundle: Bundle?): Boolean {
        val labels = listOf(StringIds.push_quiz_btn_true, StringIds.push_quiz_btn_false).map { Utils.getApp().getString(it).lowercase() }
        return listOf(bundle?.getString("KEY_BTN_A"), bundle?.getString("KEY_BTN_B")).all { it?.lowercase() in labels }
    }

    /** A push quiz from the host (NotificationModuleInterface.query). */
    class Payload(val id: String, val quizTitle: String, val rightAnswer: String, val quizAnswer: String, val quizAnswer2: String)
}
