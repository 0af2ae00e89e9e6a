/*
 * Contract behind realRequest and requestData: isCodeOk decides failure, msg explains it, data
 * carries the payload.
 */
package app.net

interface Response<T> {
    fun code(): Int
    fun data(): T?
    fun isCodeOk(): Boolean
    fun msg(): String?
}
