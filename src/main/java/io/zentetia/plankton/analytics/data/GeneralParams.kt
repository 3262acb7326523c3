package io.zentetia.plankton.analytics.data

import java.io.Serializable

/**
 * The general params that arrive inside an event's params JSON; a missing version means the JSON
 * holds none.
 */
data class GeneralParams(
    val version: String? = null,
    val elapsedSeconds: Long? = null,
) {
    /** The params that are set, under the names they arrive with. */
    fun toMap(): Map<String, Serializable> =
        listOfNotNull(
            version?.let { "version" to it },
            elapsedSeconds?.let { "elapsedSeconds" to it },
        ).toMap()
}
