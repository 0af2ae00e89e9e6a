package app.flowadapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

class FlowCallAdapter<R>(private val responseType: Type) : CallAdapter<R, Flow<R>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): Flow<R> {
        // The flag lets only the first collection run the call; any later collection skips the
        // whole body.
        val ab = AtomicBoolean(false)
        return callbackFlow {
            if (ab.compareAndSet(false, true)) {
                try {
                    val c  = call.execute()
                    emitResponse(this, c)

                } catch (e: Throwable) {
                    // Any failure, including one thrown while emitting, closes the channel with
                    // that error.
                    close(e)
                }
                //在流关闭回调时，取消call请求
                awaitClose { call.cancel() }
            } else {
                close()
            }

        }.flowOn(Dispatchers.IO)
    }

    private fun emitResponse(u: ProducerScope<R>, c : Response<R>) {
        if (c.isSuccessful) {
            val body = c.body()
            if (body == null) {
                u.close(RuntimeException("FlowCallAdapter body is null"))
            } else {
                // Non-blocking send first; only if that fails, block until the body is sent.
                val b = u.trySendBlocking(body)
                val isFailed = b.isFailure
                // A successful send closes the flow normally, so it emits exactly one body.
                if (!isFailed) u.close(null)
                if (b.isClosed) u.close(b.exceptionOrNull())
                if (isFailed) u.close(b.exceptionOrNull())
            }
        } else {
            // A non-success response closes the flow with the error body's text in the message.
            u.close(RuntimeException("FlowCallAdapter error: ${c.errorBody()?.string()}"))
        }
    }
}
