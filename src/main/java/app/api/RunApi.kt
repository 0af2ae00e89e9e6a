package app.api

import app.net.ApiProvider
import app.net.Response
import app.net.Result
import app.net.RetryPolicy

/**
 * Runs block on the provider's service, with no retry: the reply's data, or the error
 * (CoroutineApi.requestData).
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T, R> runApi(provider: ApiProvider<T>, block: suspend (T) -> Response<R>): Result<R> =
    provider.api.requestData(RetryPolicy()) { block(this) } as Result<R>
