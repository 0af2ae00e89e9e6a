package app.notification

import app.notification.style.BaseNotificationLayout
import app.notification.style.PushStyle2
import com.blankj.utilcode.util.TimeUtils
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import notification.msg.BasePushMsg
import notification.msg.CardPushMsg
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

    override val common: CommonPushMsg? = null

    override val card = object : CardPushMsg() {
        override fun shouldSendAt(now: Long, context: SendContext) =
            inHours(now, 12, 20) && !TimeUtils.isToday(resolveId(msgType))

        override fun supportGrouping() = false

        override fun createMessage(data: MsgData): BaseNotificationLayout = PushStyle2(data)

        override suspend fun createData(isFloatWindow: Boolean): MsgData {
            val quiz = NotificationInitializer.moduleBinder.query() as Payload
            val answers = arrayListOf(quiz.quizAnswer, quiz.quizAnswer2)
            val bundle = createBundle().apply {
                putString("quiz_title", quiz.quizTitle)
                putString("quiz_right_answer", quiz.rightAnswer)
                putStringArrayList("quiz_answer_list", answers)
                putString("KEY_BTN_A", quiz.quizAnswer)
                putString("KEY_BTN_B", quiz.quizAnswer2)
            }
            val host = if (isFloatWindow) PushHostType.FLOAT_WINDOW else PushHostType.SYS_COMMON
            return MsgData(pushType, msgType, host, quiz.quizTitle, quiz.quizTitle, R.drawable.bg_notify_small_3, bundle)
        }
    }

    /** A push quiz from the host (NotificationModuleInterface.query). */
    class Payload(val id: String, val quizTitle: String, val rightAnswer: String, val quizAnswer: String, val quizAnswer2: String)
}
