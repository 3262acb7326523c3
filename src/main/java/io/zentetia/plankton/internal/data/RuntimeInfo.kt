package io.zentetia.plankton.internal.data

/**
 * The game's runtime info, parsed from the JSON that the host hands to Plankton.initialize; a part
 * left out of the JSON keeps its empty default.
 */
data class RuntimeInfo(
    val adConfig: AdConfig = AdConfig(),
    val trackerConfigs: Map<String, TrackerConfig> = emptyMap(),
)
