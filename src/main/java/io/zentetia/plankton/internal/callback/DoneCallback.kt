/*
 * Signals that a tracker's initialize has finished; the providers shown call it synchronously.
 */
package io.zentetia.plankton.internal.callback

interface DoneCallback {
    fun onDone()
}
