package io.zentetia.plankton.internal.helper

import android.content.Context
import java.io.File

/**
 * Keeps the SDK's log file; its path stays empty until initialize is called, and nothing is
 * written before then.
 */
internal object LogWriter {
    private const val LOG_FILE_NAME = "plankton_log.txt"

    /**
     * An empty path means not yet initialized; append checks for it.
     */
    var logTextFile = File("")

    fun initialize(context: Context) {
        logTextFile = File(context.filesDir, LOG_FILE_NAME)
    }

    /**
     * Synchronized so that lines from different threads don't interleave in the file.
     */
    @Synchronized
    fun append(level: String, tag: String, message: String) {
        if (logTextFile.path.isNotEmpty()) {
            logTextFile.appendText("$level/$tag: $message\n")
        }
    }
}
