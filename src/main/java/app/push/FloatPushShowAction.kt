/*
 * Closes any floating dialog that is showing, then launches a new one for the message on a fresh
 * MainScope; run returns without waiting for that coroutine to finish.
 */
package app.push

import app.notification.style.BaseNotificationLayout
import com.dravelin.bibledailyverse.notification.FloatDialog
import com.dravelin.bibledailyverse.notification.ShowFloatDialogCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import notification.msg.MsgData

/*
展示于悬浮界面
 */
class FloatPushShowAction(
    private val msgData: MsgData,
    private val floatStyleInflater: BaseNotificationLayout.ViewFactory) {

    suspend fun run() {
        //清除状态
        FloatDialog.dismissCurrent()
        //显示悬浮界面
        MainScope().launch {
            ShowFloatDialogCoroutine(msgData,floatStyleInflater).run()
        }

    }

}
