/*
 * Turns a Retrofit Call into a Flow that emits at most one response body. adapt wraps a blocking
 * execute in callbackFlow running on Dispatchers.IO, and emitResponse either sends the body and
 * closes the channel normally or closes it with an exception for a null body or a non-2xx status.
 * The AtomicBoolean is shared by every collection of one returned Flow, so only the first
 * collection executes the call and later collections complete empty.
 */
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
        // A Retrofit Call can be executed only once, so this flag keeps a second collector from
        // calling execute on the same Call.
        val executed = AtomicBoolean(false)
        return callbackFlow {
            if (executed.compareAndSet(false, true)) {
                try {
                    val response  = call.execute()
                    emitResponse(this, response)

                } catch (e: Throwable) {
                    // Closing with the exception makes the collector rethrow it; awaitClose below
                    // still runs and cancels the call.
                    close(e)
                }
                //在流关闭回调时，取消call请求
                awaitClose { call.cancel() }
            } else {
                close()
            }

        }.flowOn(Dispatchers.IO)
    }

    private fun emitResponse(scope: ProducerScope<R>, response : Response<R>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                scope.close(RuntimeException("FlowCallAdapter body is null"))
            } else {
                // Non-blocking send first; only if that fails, block until the body is sent.
                val result = scope.trySendBlocking(body)
                // On success the channel is closed normally; on failure the close calls on an
                // already-closed channel return false and change nothing.
                val isFailed = result.isFailure
                if (!isFailed) scope.close(null)
                if (result.isClosed) scope.close(result.exceptionOrNull())
                if (isFailed) scope.close(result.exceptionOrNull())
            }
        } else {
            scope.close(RuntimeException("FlowCallAdapter error: ${response.errorBody()?.string()}"))
        }
    }
}
