package app.flowadapter

import ql.g_2
import ql.y0_2
import rn.e_2
import rn.q_2
import rn.z_2
import sl.l_2
import sl.n_2
import sl.s_2
import sl.u_2
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

class FlowCallAdapter<R>(private val responseType: Type) : e_2<R, tl.e_2<R>> {

    override fun a(): Type = responseType

    override fun b(call: q_2): tl.e_2<R> {
        // The flag lets only the first collection run the call; any later collection skips the
        // whole body.
        val ab = AtomicBoolean(false)
        return tl.g_2.g (tl.g_2.b {
            if (ab.compareAndSet(false, true)) {
                try {
                    val c  = call.c()
                    emitResponse(it, c)

                } catch (e: Throwable) {
                    // Any failure, including one thrown while emitting, closes the channel with
                    // that error.
                    it.o(e)
                }
                //在流关闭回调时，取消call请求
                s_2.a(it) { call.cancel() }
            }

        }, y0_2.b)
    }

    private fun emitResponse(u: u_2, c : z_2<R>) {
        if (c.a.f()) {
            val body = c.b
            if (body == null) {
                u.o(RuntimeException("FlowCallAdapter body is null"))
            } else {
                // Non-blocking send first; only if that fails, block until the body is sent.
                val b: Any? = if (u.e(body) !is l_2.b_2) {
                    Unit
                } else {
                    (g_2.f(kotlin.coroutines.e_2.n, n_2(u, body, null)) as l_2).a
                }
                val isFailed = b is l_2.b_2
                // A successful send closes the flow normally, so it emits exactly one body.
                if (!isFailed) u.o(null)
                if (b is l_2.a_2) u.o(l_2.a(b as l_2.b_2))
                if (isFailed) u.o(l_2.a(b as l_2.b_2))
            }
        } else {
            // A non-success response closes the flow with the error body's text in the message.
            u.o(RuntimeException("FlowCallAdapter error: ${c.c?.string()}"))
        }
    }
}
