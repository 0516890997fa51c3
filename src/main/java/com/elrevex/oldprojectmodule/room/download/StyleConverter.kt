/*
 * Converts a string list to and from Gson JSON text for Room columns.
 */
package com.elrevex.oldprojectmodule.room.download

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StyleConverter {
    // MutableList 转 String
    @TypeConverter
    fun objectToString(list: MutableList<String?>?): String {
        return Gson().toJson(list)
    }

    // String 转 MutableList
    @TypeConverter
    fun stringToObject(json: String?): MutableList<String>? {
        // The TypeToken keeps the List<String> element type at runtime, so Gson builds strings
        // rather than generic objects.
        val listType = object : TypeToken<List<String>>() {}.type
        // A null json makes Gson return null.
        return Gson().fromJson(json, listType)
    }
}
