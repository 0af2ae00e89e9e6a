/*
 * Periodic task body that refreshes permission state and checks the overlay permission. It then
 * posts a LOOPER push event to AllPushManager, all synchronously and without suspending.
 */
package app.push

import app.notify.PermissionHelper
import app.notify.PermissionResultCallback

@zk.e_2(c = "com.dravelin.bibledailyverse.notification.manager.AllPushManager\$startTimeLooper\$1", f = "AllPushManager.kt", l = [], m = "invokeSuspend")
class TimeLooperContinuation(arity: Int, completion: xk.c_2<*>?) : zk.i_2(arity, completion), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: xk.c_2<*>): xk.c_2<Unit> {
        return TimeLooperContinuation(2, completion) as xk.c_2<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The Long argument only flows into create, which ignores it, so every tick behaves the
        // same.
        val longValue = (p1 as Number).toLong()
        val completion = p2 as xk.c_2<*>
        (create(longValue, completion) as TimeLooperContinuation).invokeSuspend(Unit)
        // Returns false regardless of what invokeSuspend did.
        return false
    }

    override fun invokeSuspend(obj: Any): Any? {
        tk.q_2.b(obj)
        PermissionHelper.refresh()
        PermissionHelper.checkPermission("android.permission.SYSTEM_ALERT_WINDOW", PermissionResultCallback(0))
        AllPushManager.onPushEvent(PushEvent(PushType.LOOPER))
        return false
    }
}
