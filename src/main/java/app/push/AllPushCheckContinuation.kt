/*
 * Keeps the locals and the resume point of AllPushManager.checkAndShow while it is suspended. On
 * resumption, invokeSuspend stores the incoming result, flags the label and calls checkAndShow
 * again, passing this object so the saved fields travel with the call.
 */
package app.push

import notification.msg.BasePushMsg
import notification.msg.PushSource

/** Holds the state of [AllPushManager.checkAndShow] between its suspension points. */
@zk.e_2(c = "com.dravelin.bibledailyverse.notification.manager.AllPushManager", f = "AllPushManager.kt", l = [241, 248], m = "checkAndShow")
class AllPushCheckContinuation<T : PushSource>(completion: xk.c_2<Any?>?) : zk.c_2(completion) {
    @JvmField var savedMsg: BasePushMsg? = null
    @JvmField var savedSource: PushSource? = null
    @JvmField var savedEnabled: Boolean = false
    @JvmField var savedShown: Boolean = false
    @JvmField var savedVisible: Boolean = false
    @JvmField var savedChecked: Boolean = false
    /**
     * Outcome handed to invokeSuspend, kept here when checkAndShow is re-entered.
     */
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var savedTime: Long = 0L
    @JvmField var savedDelay: Long = 0L
    @JvmField var savedInterval: Long = 0L
    @JvmField var savedScope: Any? = null
    @JvmField var savedItems: Any? = null
    @JvmField var savedAction: Function2<*, *, *>? = null
    @JvmField var savedIterator: Iterator<*>? = null

    override fun invokeSuspend(obj: Any): Any? {
        result = obj
        // The sign bit marks a resumption of the suspended call
        label = label or Int.MIN_VALUE
        return AllPushManager.checkAndShow(0L, 0L, null, false, false, false, false, null, null, this)
    }
}
