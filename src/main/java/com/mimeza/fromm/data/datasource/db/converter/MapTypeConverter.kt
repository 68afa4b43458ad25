/*
 * Converts Room column values to Gson JSON text and back, for string lists and for
 * string-to-string maps. The writers store a null input as an empty JSON array or object. The
 * readers catch any parse error and return an empty list or an empty LinkedHashMap instead.
 */
package com.mimeza.fromm.data.datasource.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.LinkedHashMap

// ✅ Map<String, String> 직렬화 Converter
object MapTypeConverter {

    @TypeConverter
    fun convertFromListToJSONString(value: List<String>?): String =
        Gson().toJson(value ?: emptyList<String>())

    @JvmStatic
    @TypeConverter
    fun convertFromJSONStringToList(value: String?): List<String> =
        runCatching {
            val listType = object : TypeToken<List<String>>() {}.type
            // A null parse result trips the !! and is caught, so it also yields the empty list.
            Gson().fromJson<List<String>>(value, listType)!!
        }.getOrDefault(emptyList())

    @JvmStatic
    @TypeConverter
    fun convertFromMapToJSONString(value: Map<String, String>?): String =
        Gson().toJson(value ?: emptyMap<String, String>())

    @JvmStatic
    @TypeConverter
    fun convertFromJSONStringToMap(value: String?): Map<String, String>? =
        runCatching {
            val mapType = object : TypeToken<Map<String, String>>() {}.type
            Gson().fromJson<Map<String, String>?>(value, mapType)
        }.getOrDefault(LinkedHashMap<String, String>())

}
