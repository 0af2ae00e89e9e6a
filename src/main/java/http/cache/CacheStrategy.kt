package http.cache

import java.net.HttpURLConnection
import okhttp3.Request
import okhttp3.Response

class CacheStrategy(
        val networkRequest: Request?,
        val cacheResponse: Response?) {

    object CacheabilityChecker {
        /**
         * Returns true if `response` can be stored to later serve another request.
         */
        @JvmStatic
        fun isCacheable(request: Request, response: Response): Boolean {
            // Only the status codes listed below can be stored; every other code is rejected
            // before any cache header is consulted.
            when (response.code) {
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
                HttpURLConnection.HTTP_NO_CONTENT,
                HttpURLConnection.HTTP_MULT_CHOICE,
                HttpURLConnection.HTTP_MOVED_PERM,
                HttpURLConnection.HTTP_NOT_FOUND,
                HttpURLConnection.HTTP_BAD_METHOD,
                HttpURLConnection.HTTP_GONE,
                HttpURLConnection.HTTP_REQ_TOO_LONG,
                HttpURLConnection.HTTP_NOT_IMPLEMENTED,
                // permanent redirect
                308
                // These codes can be cached unless headers forbid it.
                -> {
                }

                // 302 and 307 are stored only if the response carries Expires, a max-age, public
                // or private; with none of them it returns false.
                HttpURLConnection.HTTP_MOVED_TEMP,
                // temporary redirect
                307
                -> {
                    // These codes can only be cached with the right response headers.
                    if (response.header("Expires") == null
                            && response.cacheControl.maxAgeSeconds == -1
                            && !response.cacheControl.isPublic
                            && !response.cacheControl.isPrivate) {
                        return false
                    }
                }

                else -> return false
            }

            // A response no-store forbids storage even for codes that are otherwise cacheable.
            if (response.cacheControl.noStore) {
                return false
            }

            // A request no-store also blocks storage (okhttp parses the request's cache control once and keeps it).
            return !request.cacheControl.noStore
        }
    }
}
