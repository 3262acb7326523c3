package io.zentetia.plankton.internal.data

/** A tracker's settings from the runtime info: the key its SDK is started with. */
data class TrackerConfig(val key: String? = null)
