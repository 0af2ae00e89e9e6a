/*
 * Clears the WebView data lock file under the app's data directory. When tryLock gets an exclusive
 * lock, the lock is released and the file kept. When tryLock returns null because another process
 * holds the lock, or opening and locking throw, the file is deleted and recreated empty. Every
 * failure is printed and swallowed.
 */
package app.util2

import com.dravelin.bibledailyverse.App
import java.io.File
import java.io.RandomAccessFile

class WebViewLockCleaner(private val app: App) {

    fun clean() {
        try {
            val file = File(app.dataDir.absolutePath + "/app_webview/webview_data.lock")
            if (file.exists()) {
                try {
                    RandomAccessFile(file, "rw").use { raf ->
                        val lock = raf.channel.tryLock()
                        if (lock != null) {
                            lock.close()
                        } else {
                            recreateIfDeleted(file, file.delete())
                        }
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                    recreateIfDeleted(file, if (file.exists()) {
                        file.delete()
                    } else {
                        false
                    })
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Takes delete as the outcome of the caller's delete attempt, so the catch path passes false
     * when the file was already gone.
     */
    private fun recreateIfDeleted(file: File, delete: Boolean) {
        try {
            // Recreate the lock file only if it was actually deleted
            if (delete && !file.exists()) {
                file.createNewFile()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
