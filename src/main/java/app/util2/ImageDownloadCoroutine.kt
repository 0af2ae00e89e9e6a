package app.util2

import android.content.Context
import com.dravelin.bibledailyverse.base.Ktx
import java.io.File

class ImageDownloadCoroutine(private val url: String, private val listener: i7.h_2<File?>?) {

    /**
     * Blocks the calling thread; returns null on any failure. The listener, if given, is attached
     * before the request starts.
     */
    fun download(): File? {
        return try {
            val context: Context = Ktx.app
            val requestManager: com.bumptech.glide.n_2 = com.bumptech.glide.b_2.c(context).f(context)
            @Suppress("CheckResult")
            val requestBuilder: com.bumptech.glide.m_2<File> = com.bumptech.glide.m_2<File>(
                requestManager.n, requestManager, File::class.java, requestManager.u
            ).b(com.bumptech.glide.n_2.E).D(url)
            if (listener != null) {
                requestBuilder.b(listener)
            }
            // Blocks until the file is available
            val target = i7.f_2<File>()
            requestBuilder.B(target, target, requestBuilder, m7.e_2.b)
            target.get()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

}
