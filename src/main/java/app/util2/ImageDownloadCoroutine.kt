/*
 * Fetches one URL through Glide's download-only path and blocks until the cached File is ready,
 * returning it, or null after printing any failure.
 */
package app.util2

import android.content.Context
import com.dravelin.bibledailyverse.base.Ktx
import java.io.File
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestListener

class ImageDownloadCoroutine(private val url: String, private val listener: RequestListener<File>?) {

    /**
     * Call this off the main thread: Glide rejects a blocking get there, and that exception also
     * ends in null.
     */
    fun download(): File? {
        return try {
            val context: Context = Ktx.app
            val requestManager: RequestManager = Glide.with(context)
            @Suppress("CheckResult")
            val requestBuilder: RequestBuilder<File> = requestManager.downloadOnly().load(url)
            if (listener != null) {
                requestBuilder.listener(listener)
            }
            // Blocks until the file is available
            val target = requestBuilder.submit()
            target.get()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

}
