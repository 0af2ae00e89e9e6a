/*
 * Reads the bundled "ad_place" asset as text, parses it with Gson into an AdUnitResp and stores
 * that in AdManager.adUnitResp. It returns Unit when a non-null config was stored, and null
 * otherwise, in which case the previous value is left untouched.
 */
package ad

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.dravelin.bibledailyverse.framework.network.AdUnitResp
import com.dravelin.bibledailyverse.module.ad.AdManager
import java.io.ByteArrayOutputStream
import java.io.IOException

internal suspend fun AdConfigLoadFunction(): Unit? {
    var json = ""
    try {
        val stream = Utils.getApp().assets.open("ad_place")
        // 读取 assets 中的全部内容，读完后关闭流
        val bytes = if (stream == null) {
            null
        } else {
            val output = try {
                val buffer = ByteArrayOutputStream()
                val chunk = ByteArray(8192)
                // Loops until read returns -1; e.g. a 20000-byte asset may arrive as 8192, 8192
                // and 3616 bytes, and each chunk is appended at its returned length.
                while (true) {
                    val read = stream.read(chunk, 0, 8192)
                    if (read == -1) {
                        break
                    }
                    buffer.write(chunk, 0, read)
                }
                buffer
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } finally {
                try {
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            output!!.toByteArray()
        }
        if (bytes != null) {
            // Decodes with the platform default charset.
            json = String(bytes)
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    val get = runCatching {
        GsonUtils.getGson().fromJson<AdUnitResp?>(
            json,
            object : TypeToken<AdUnitResp?>() {}.type
        )
    }
    // A parse exception and a null parse result both end here with null.
    AdManager.adUnitResp = get.getOrNull() ?: return null
    return Unit
}
