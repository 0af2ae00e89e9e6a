package server

import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The stand-in API server answers on loopback from its data file and from rows added while it runs. */
class ApiServerTest {
    private val port = ApiServer.start(0)

    @After
    fun stop() = ApiServer.stop()

    private fun call(path: String, body: String? = null, vararg headers: Pair<String, String>): String {
        val c = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
        headers.forEach { c.setRequestProperty(it.first, it.second) }
        if (body != null) c.apply { requestMethod = "POST"; doOutput = true }.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.use { String(it.readAllBytes()) }
    }

    @Test
    fun loginPushTokenAndSync() {
        val login = call("/user/guest_login", "{}", "base" to """{"device_id":"d1"}""")
        val token = Regex("\"token\":\"(\\w+)\"").find(login)!!.groupValues[1]
        assertEquals(10001, ApiServer.userOf(token))
        assertTrue(call("/user/push_token", """{"pushToken":"p1"}""", "token" to token).startsWith("{\"code\":0"))
        assertEquals("p1", ApiServer.pushTokens()[10001])
        assertTrue(call("/system/app_config", "{}").contains("\"userCountryCode\":\"US\""))

        val v = ApiServer.putRow("en", "push_verse", "9", """{"citation":"John 3:16","prayer":"Amen."}""")
        val sync = call("/dynamicModule/incrementalAll", """{"version":${v - 1},"lang":"en"}""")
        assertEquals("""{"code":0,"message":"success","data":[{"module_name":"push_verse","version":$v,"deleted":0,"id":"9","citation":"John 3:16","prayer":"Amen."}]}""", sync)
        assertTrue(call("/tts/en/woman/subtitle/43_3.vtt").endsWith("36 00:00:35.000 --> 00:00:36.000\n"))
    }
}
