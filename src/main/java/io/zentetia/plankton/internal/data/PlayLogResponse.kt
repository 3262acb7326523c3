package io.zentetia.plankton.internal.data

/** The server's answer to a posted play log; the SDK reads none of its fields. */
class PlayLogResponse
