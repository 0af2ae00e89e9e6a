package app.json

import app.reflect.EntityTypeToken
import com.blankj.utilcode.util.GsonUtils

/** Reads JSON with the app's shared Gson. */
object JsonHelper {
    @JvmStatic
    fun getInstance(): JsonHelper = this

    fun <T> fromJson(json: String, token: EntityTypeToken<T>): T? = GsonUtils.getGson().fromJson(json, token.type)
}
