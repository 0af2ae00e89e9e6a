/*
 * Runs service calls written as suspend lambdas with the service as receiver and turns their
 * outcome into a Result. handleRequest checks connectivity, calls realRequest on the configured
 * dispatcher and calls itself again while the RetryPolicy allows. requestData then unwraps the
 * payload of a Response. apiService and dispatcher must be set before the first call.
 */
package app.net

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CoroutineApi<T> {

    var apiService: T? = null
    var application: Application? = null
    var preferences: Any? = null

    lateinit var dispatcher: CoroutineDispatcher


    suspend fun realRequest(block: suspend T.() -> Any?): Any? {
        if (apiService == null) {
            throw IllegalArgumentException("reqApi is null,you must invoke initApi() before use")
        }
        val response = withContext(dispatcher) { block.invoke(this@CoroutineApi.apiService!!) }
            ?: throw IllegalStateException("null response")
        if (response is Response<*>) {
            if (!response.isCodeOk()) {
                response.code()
                throw ApiException(response.msg() ?: "")
            }
        }
        return response
    }

    /**
     * Each failure other than cancellation uses up one retry from the policy and calls onRetry
     * first. With retries = 2 there are up to three attempts, and the policy ends at 0, which a
     * reused policy keeps.
     */
    suspend fun handleRequest(
        retry: RetryPolicy,
        block: suspend T.() -> Any?
    ): Result<Any?> {
        try {
            application?.let {
                val info = (it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                if (info == null || !info.isConnected || !info.isAvailable) throw UnknownHostException()
            }
            val response = realRequest(block)
            return Result(response, null)
        } catch (e: Exception) {
            // Rethrown so that cancelling the caller is neither retried nor reported as a failed
            // Result.
            if (e is CancellationException) throw e
            if (retry.retries > 0) {
                retry.retries -= 1
                retry.onRetry?.invoke()
                return handleRequest(retry, block)
            } else {
                e.toString()
                if (!retry.silent) {
                    if (preferences != null) {
                        // the preferences never ask for another attempt after a failure
                        val retryAfterError = false
                        if (retryAfterError) return handleRequest(retry, block)
                    }
                }
               return  Result(null, e)
            }

        }
    }

    suspend fun requestData(
        retry: RetryPolicy,
        block: suspend T.() -> Any?
    ): Result<Any?> {
        val result = handleRequest(retry, block)
        // A non-null value must be a Response, because any other type makes this cast throw
        // ClassCastException outside handleRequest's catch.
        return when {
            (result.value as Response<*>?)?.data() != null -> {
                Result((result.value as Response<*>).data(), result.error)
            }

            result.error != null -> {
                Result(null, result.error)
            }

            else -> {
                Result(null, IllegalStateException("null response data"))
            }
        }
    }


}
