/*
 * Holds a remote configuration payload as two optional raw JSON objects, a default set and an
 * experiment set, read by Gson.
 */
package io.zentetia.plankton.remoteconfig

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class GameRemoteConfig(
    @SerializedName("defaults") val defaults: JsonObject?,
    @SerializedName("experiment") val experiment: JsonObject?,
)
