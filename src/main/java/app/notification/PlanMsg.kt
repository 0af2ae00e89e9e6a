/*
 * Builds the plan push as a card only: the common variant is null, and the card sends between 10
 * and 18 when the stored value for this type is not today. createMsgData refreshes a PlanPayload
 * and fills a bundle whose push_plan_is_on flag later picks the layout in createMessage, so the
 * two must agree on that key. An active plan carries its title, image, task list and one button.
 * An unstarted plan gets a random text, a random background, two buttons and the next portrait in
 * rotation.
 */
package app.notification

import app.notification.style.PushStyle3
import app.notification.style.PushStyle4
import app.notify.EllipseIcon
import app.notify.NotifyUtils
import app.notify.ResidentPrefs
import com.blankj.utilcode.util.TimeUtils as DateUtils
import com.dravelin.bibledailyverse.R
import com.dravelin.bibledailyverse.notification.NotificationInitializer
import com.blankj.utilcode.util.Utils
import com.dravelin.bibledailyverse.base.Ktx
import notification.msg.BasePushMsg
import notification.msg.AbsCardMsg
import notification.msg.CommonPushMsg
import notification.msg.MsgData
import notification.msg.PushHostType
import notification.msg.PushMsgType
import notification.msg.PushType
import notification.msg.SendContext
import kotlin.math.abs

/**
 * 通知：计划，卡片样式
 */
class PlanMsg : BasePushMsg(
    4,
    PushMsgType.PLAN,
) {

    override val common: CommonPushMsg? = null
    override val card = object : AbsCardMsg() {

        // Both the time window and the not-today test must hold; the second reads the value
        // resolveId gives for msgType as a timestamp.
        override fun shouldSendAt(now: Long, context: SendContext) =
            NotifyUtils.isInTimeWindow(
                startHour = 10,
                endHour = 18,
                currentHour = now,
                forGlobalTimeSpan = true
            ) && !DateUtils.isToday(resolveId(msgType))

        override fun supportGrouping() = false

        // A missing bundle or flag counts as false and falls to PushStyle3.
        override fun createMessage(data: MsgData): app.notification.style.BaseNotificationLayout =
            if (data.bundle?.getBoolean("push_plan_is_on") == true) {
                PushStyle4(data)
            } else {
                PushStyle3(data)
            }

        override suspend fun createData(isFloatWindow: Boolean) =
            if (isFloatWindow) {
                createMsgData(pushType, PushHostType.FLOAT_WINDOW)
            } else {
                createMsgData(pushType, PushHostType.SYS_COMMON)
            }
    }

    /**
     * Drawable ids that an unstarted plan picks from at random in place of the payload image.
     */
    val offPlanBackgrounds: List<Int> = listOf(
        R.drawable.plan_off_bg_1,
        R.drawable.plan_off_bg_2,
        R.drawable.plan_off_bg_3,
        R.drawable.plan_off_bg_4,
        R.drawable.plan_off_bg_5
    )

    suspend fun createMsgData(
        pushType: PushType,
        hostType: PushHostType
    ): MsgData {
        // The cast throws ClassCastException unless refresh returns a PlanPayload.
        val config = NotificationInitializer.moduleBinder.refresh() as PlanPayload
        var content = config.title
        var img: Any? = config.imageUrl
        val isPlanOn = config.isOn
        if (!isPlanOn) {
            content = Utils.getApp().resources.getStringArray(R.array.push_txt_plaln_unstart).random()
            img = offPlanBackgrounds.random()
        }
        val bundle = createBundle().apply {
            if (isPlanOn) {
                putString("KEY_BTN", Ktx.app.getString(R.string.push_unstarted_start_button))
                config.toadyPlanTasks?.let {
                    putStringArrayList("KEY_PLAN_ITEM_LIST", ArrayList( it.filterNotNull() ))
                }
            } else {
                putString("KEY_BTN_A", Ktx.app.getString(R.string.push_unstarted_later_button))
                putString("KEY_BTN_B", Ktx.app.getString(R.string.push_unstarted_start_button))
                // rotate through the portraits on every unstarted-plan push
                ResidentPrefs.lastPortraitIndex += 1
                // abs keeps the index non-negative if the counter ever goes negative; with five
                // entries, a counter moving from 7 to 8 gives 8 % 5 = 3.
                val index = abs(ResidentPrefs.lastPortraitIndex % EllipseIcon.entries.size)
                putInt("KEY_PORTRAIT", EllipseIcon.entries[index.toInt()].icon)
            }
            putBoolean("push_plan_is_on", isPlanOn)
            putString("push_plan_id", config.planId)
        }
        // The same text fills both text slots, and a null image becomes an empty string.
        return MsgData(
            pushType, msgType, hostType,
            content, content, img ?: "", bundle
        )
    }

    class PlanPayload(
        // 通知卡片
        val title: String,  val imageUrl: String,
        val isOn: Boolean,
        // 计划
        val planId: String, val toadyPlanTasks: List<String>?
    ) {
        var allStepCount = 0
        var dayCount = 0
    }

}
