/*
 * Wraps one shared Gson behind a lazily created singleton that Kotlin reaches as mInstance and
 * Java as getMInstance().
 */
package com.valmelio.resourcelib.utils

import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * JSON to objects and back. Text that does not parse gives null.
 */
class GsonUtils private constructor() {
    companion object {
        /**
         * Renaming the getter keeps it from clashing with the explicit getMInstance() below on the
         * JVM.
         */
        @get:JvmName("mInstanceValue")
        val mInstance: GsonUtils by lazy { GsonUtils() }

        fun getMInstance(): GsonUtils = mInstance
    }

    private val gson = Gson()

    fun toJsonString(obj: Any?): String = gson.toJson(obj)

    fun <T> toObject(json: String, cls: Class<T>): T? = try {
        gson.fromJson(json, cls)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun <T> toArrayList(json: String, cls: Class<T>): ArrayList<T>? = try {
        // Each element is converted separately with cls, because Class-based fromJson cannot carry
        // a list's type argument; a root that is not an array throws and gives null.
        JsonParser.parseString(json).asJsonArray.mapTo(ArrayList()) { gson.fromJson(it, cls) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
