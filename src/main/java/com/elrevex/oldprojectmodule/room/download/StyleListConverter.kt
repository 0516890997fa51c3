/*
 * Room type converters that store a List<String> as Gson JSON text and read it back, passing null
 * through in both directions.
 */
package com.elrevex.oldprojectmodule.room.download

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StyleListConverter {
    /**
     * Both methods reuse this one Gson instance instead of creating a new one on each call.
     */
    val gson = Gson()

    @TypeConverter
    fun convertToEntityProperty(databaseValue: String?): List<String>? {
        // let skips parsing when the stored value is null, so null maps to null.
        return databaseValue?.let {
            gson.fromJson(it, object : TypeToken<List<String>>() {}.type)
        }
    }

    @TypeConverter
    fun convertToDatabaseValue(list: List<String>?): String? {
        return list?.let {
            gson.toJson(it)
        }
    }
}
