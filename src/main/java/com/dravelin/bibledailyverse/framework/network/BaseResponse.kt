/*
 * Generic response envelope with a code, a message and a typed payload, adapted to the Response
 * interface.
 */
package com.dravelin.bibledailyverse.framework.network

import androidx.annotation.Keep
import app.net.Response

@Keep
data class BaseResponse<T>(
    val code: Int,
    val message: String?,
    val data: T
) : Response<T> {
    override fun code() = code
    override fun data() = data
    /**
     * Only code 0 counts as success; any other code fails.
     */
    override fun isCodeOk() = code == API_RESULT_OK
    override fun msg() = message

    companion object {
        const val API_RESULT_OK = 0
    }
}
