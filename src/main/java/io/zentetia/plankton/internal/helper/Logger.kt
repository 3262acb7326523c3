package io.zentetia.plankton.internal.helper

import android.util.Log

/**
 * The SDK's log: each line goes to android.util.Log and to the log file that LogWriter keeps.
 */
internal object Logger {
    /**
     * Each method writes to Logcat first, then to the file.
     */
    fun log(tag: String, message: String) {
        Log.i(tag, message)
        LogWriter.append("I", tag, message)
    }

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
        LogWriter.append("D", tag, message)
    }

    fun debug(tag: String, message: String, throwable: Throwable) {
        Log.d(tag, message, throwable)
        // The file gets only the throwable's toString. The stack trace goes to Logcat alone.
        LogWriter.append("D", tag, "$message: $throwable")
    }

    fun warn(tag: String, message: String) {
        Log.w(tag, message)
        LogWriter.append("W", tag, message)
    }
}
