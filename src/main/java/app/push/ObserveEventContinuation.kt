/*
 * Coroutine body that subscribes a DbQueryFunction callback to the flow bus for ValueHolder
 * events, using the class name as the key. The config decides between observeLatest and observe
 * and supplies the sticky flag. The label records which call suspended (1 or 2), so a later
 * resumption can be checked. When no bus is available, the body returns Unit at once without
 * subscribing.
 */
package app.push

import viewmodel.EventBus
import viewmodel.FlowBus
import d8.ObserveConfig
import app.core.ValueHolder

@zk.e_2(c = "com.common.android.flowbus.ObserveEventKt\$observeEvent\$4", f = "ObserveEvent.kt", l = [144, 150], m = "invokeSuspend")
class ObserveEventContinuation(
    @JvmField val config: ObserveConfig,
    @JvmField val callback: DbQueryFunction,
    completion: xk.c_2<*>?
) : zk.i_2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: xk.c_2<*>): xk.c_2<Unit> {
        return ObserveEventContinuation(config, callback, completion) as xk.c_2<Unit>
    }

    /**
     * Each invocation builds a fresh instance bound to the given completion and runs it. The
     * config and callback carry over, but label starts again at 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ql.h0_2, p2 as xk.c_2<*>) as ObserveEventContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(obj: Any): Any? {
        val suspended = yk.a_2.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            // Any label other than 0, 1 or 2 means the body was resumed without ever being
            // started.
            if (label != 1 && label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            tk.q_2.b(obj)
        } else {
            tk.q_2.b(obj)
            val bus = FlowBus.getBus() as EventBus?
            if (bus != null) {
                val config = this.config
                val latest = config.isLatest()
                val callback = this.callback
                if (latest) {
                    val name = ValueHolder::class.java.name
                    val sticky = config.isSticky()
                    this.label = 1
                    if (bus.observeLatest(name, sticky, callback, this) === suspended) {
                        return suspended
                    }
                } else {
                    val name = ValueHolder::class.java.name
                    val sticky = config.isSticky()
                    this.label = 2
                    if (bus.observe(name, sticky, callback, this) === suspended) {
                        return suspended
                    }
                }
            }
        }
        return Unit
    }
}
