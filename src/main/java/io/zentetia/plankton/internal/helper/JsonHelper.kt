package io.zentetia.plankton.internal.helper

import com.google.gson.Gson
import java.io.Serializable

internal object JsonHelper {
    /**
     * One Gson instance is shared; Gson is thread-safe.
     */
    private val gson = Gson()

    /** JSON numbers come back as Double, objects as maps and arrays as lists. */
    @Suppress("UNCHECKED_CAST")
    fun toMap(json: String): Map<String, Serializable> =
        gson.fromJson(json, Map::class.java) as Map<String, Serializable>

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException.
     */
    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)

    fun toJson(any: Any): String = gson.toJson(any)
}
