package io.zentetia.plankton.internal.data

/** The server's answer to a tracked install; the SDK reads none of its fields. */
class TrackerInstallResponse
