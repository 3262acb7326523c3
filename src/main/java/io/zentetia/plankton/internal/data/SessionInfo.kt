package io.zentetia.plankton.internal.data

/** The launch count is 1 on the first launch after install. */
data class SessionInfo(val launchCount: Int)
