/*
 * Adds signed common parameters as headers to each outgoing request. It fills an empty POST body
 * with an empty JSON object and builds a JSON string of device, locale and app details. It then
 * adds a random nonce and the current timestamp, and signs those three values with an MD5 hex
 * digest. Everything goes out as headers, and the body is left untouched apart from the empty-POST
 * case.
 */
package network

import android.os.Build

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import com.dravelin.bibledailyverse.base.Ktx

import app.util2.CommonUtils

import app.device.DeviceIdProvider

import okhttp3.internal.http.RealInterceptorChain

import language.LanguageUtils
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.TimeZone

import com.blankj.utilcode.util.NetworkUtils

import org.json.JSONException
import org.json.JSONObject

import app.core.AppPrefs

class SignatureInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Assumes the chain is always RealInterceptorChain; any other implementation fails here
        // with ClassCastException.
        val realChain = chain as RealInterceptorChain
        val originalRequest = realChain.request()

        val newRequestBuilder = originalRequest.newBuilder()

        // 1. POST请求无body时自动补 {}
        if (originalRequest.method == "POST") {
            val body = originalRequest.body
            // A body of unknown length (-1), or of zero length with no content type, counts as
            // empty. A zero-length body that declares a content type is kept as it is.
            if (body == null || (body.contentLength() <= 0L && body.contentType() == null)) {
                val emptyJson = "{}"
                val mediaType = "application/json;charset=utf-8".toMediaType()
                val requestBody = emptyJson.toRequestBody(mediaType)
                newRequestBuilder.post(requestBody)
            }
        }
        val finalRequest = newRequestBuilder.build()

        val baseJson = JSONObject()
        try {
            val timeZone = TimeZone.getDefault()
            val offset = timeZone.getOffset(System.currentTimeMillis())
            // Integer division truncates toward zero. So +05:30 (19,800,000 ms) gives "5" and
            // -03:30 gives "-3", and half-hour zones lose their minutes.
            val hoursOffset = (offset / 1000 / 60 / 60).toString()
            baseJson.put("os", "1")
            baseJson.put("device_model", Build.BRAND + " " + Build.MODEL)
            baseJson.put("app_lang", LanguageUtils.getAppLanguage())
            baseJson.put("sys_lang", com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().toString())
            baseJson.put("sys_version", Build.VERSION.RELEASE)
            baseJson.put("channel", CommonUtils.helpers.getChannel())
            baseJson.put("time_zone", hoursOffset)
            baseJson.put("network_type", NetworkUtils.getNetworkType().name)
            baseJson.put("package_name", Ktx.application.packageName)

            baseJson.put("guid", DeviceIdProvider.gaid)
            baseJson.put("device_id", DeviceIdProvider.appDuid)
            baseJson.put("app_version", 10010116)

            baseJson.put("version_name", "1.1.16")

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val baseStr = baseJson.toString()

        // Insertion order is kept, and the signed string depends on it being base, nonce,
        // timestamp.
        val paramsMap = linkedMapOf<String, String>()
        paramsMap["base"] = baseStr

        val chars = "abcdefghijklmnopqrstuvwxyz"
        val nonceSb = StringBuilder()
        for (i in 0 until 10) {
            // Math.random() is in [0, 1), so the index runs 0..25 and stays inside the alphabet.
            nonceSb.append(chars[(Math.random() * chars.length).toInt()])
        }
        val nonce = nonceSb.toString()
        paramsMap["nonce"] = nonce

        val timestamp = System.currentTimeMillis().toString()
        paramsMap["timestamp"] = timestamp

        val paramsStr = paramsMap.map { "${it.key}=${it.value}" }.joinToString("&")
        // The signed string takes the form "base={...}&nonce=abcdefghij&timestamp=..." with the
        // key appended directly, no separator.
        val strToSign = paramsStr + "SIGN_SECRET_PLACEHOLDER"

        // 参数拼接密钥后取MD5（十六进制）作为签名
        var sign = ""
        if (strToSign.isNotEmpty()) {
            // Non-ASCII values in base, such as a device model, are hashed in the platform default
            // charset.
            val bytes = strToSign.toByteArray(Charset.defaultCharset())
            var digest: ByteArray? = null
            if (bytes.isNotEmpty()) {
                try {
                    val md5 = MessageDigest.getInstance("MD5")
                    md5.update(bytes)
                    digest = md5.digest()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                }
            }
            // If MD5 is unavailable, the digest stays null and the sign header goes out as an
            // empty string.
            if (digest != null) {
                val hexDigits = "0123456789ABCDEF".toCharArray()
                if (digest.isNotEmpty()) {
                    val hexChars = CharArray(digest.size shl 1)
                    var j = 0
                    for (b in digest) {
                        // toInt() sign-extends negative bytes, so the 0xf mask is needed. Byte
                        // 0xAB becomes -85, shr 4 gives -6, and masking yields 10, 'A', followed
                        // by 'B'. A 16-byte MD5 digest gives 32 characters.
                        hexChars[j++] = hexDigits[(b.toInt() shr 4) and 0xf]
                        hexChars[j++] = hexDigits[b.toInt() and 0xf]
                    }
                    sign = String(hexChars)
                }
            }
        }
        val signUpper = sign.uppercase(Locale.ROOT)
        paramsMap["sign"] = signUpper

        // The token is added after the sign is computed, so it is sent but not covered by the
        // signature. With no saved login, no token header is sent.
        AppPrefs.loginResp?.token?.let {
             paramsMap["token"] = it
        }

        // 公共参数及签名写入请求头
        val finalRequestBuilder = finalRequest.newBuilder()
        // header() replaces any existing header of the same name instead of adding a second one.
        paramsMap.forEach { (key, value) ->
            finalRequestBuilder.header(key, value)
        }
        val modifiedRequest = finalRequestBuilder.build()
        return realChain.proceed(modifiedRequest)
    }
}
