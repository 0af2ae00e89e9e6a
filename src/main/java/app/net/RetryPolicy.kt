/*
 * Retry budget that handleRequest decrements before each retry, calling onRetry at the same time.
 */
package app.net

class RetryPolicy(
    var retries: Int = 0,
    val onRetry: (suspend () -> Unit)? = null
    ) {
    val silent = false

}
