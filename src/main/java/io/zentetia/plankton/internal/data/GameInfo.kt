/*
 * Holds the app's version code, as RuntimeInfoManager reads it from the package info.
 */
package io.zentetia.plankton.internal.data

data class GameInfo(val gameVersionCode: Int)
