/*
 * Parses a JSON array string into List<String> with GsonUtils.getGson(); the TypeToken supplies
 * the element type that generic erasure would otherwise lose.
 */
package app.resource.dao

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils

internal class StringListConverter {
    @TypeConverter
    fun fromJsonList(value: String): List<String> {
        val type: java.lang.reflect.Type = object : TypeToken<List<String>>() {
        }.getType()
        return GsonUtils.getGson().fromJson<List<String>>(value, type)
    }
}
