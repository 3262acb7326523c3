/*
 * Builds ACTION_SEND intents for plain text or for a file and passes each one to a system chooser,
 * which is started from the current activity. shareFile turns a path into a content URI through
 * the app's FileProvider, and shareLog reuses it to send LogWriter's log file as text/plain.
 */
package io.zentetia.plankton.sharing

import lifecycle.ActivityHolder
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import io.zentetia.plankton.internal.helper.LogWriter
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShareManager @Inject constructor(
    @ApplicationContext private val application: Context,
) {

    fun shareLog() {
        // An empty path skips sharing, so FileProvider is never asked to resolve an empty path.
        if(LogWriter.logTextFile.path.isNotEmpty()) {
            shareFile(LogWriter.logTextFile.path, "","text/plain")
        }
    }

    fun launchChooser(intent: Intent) {
        val chooserTitle = "Send to"
        val result = Intent.createChooser(intent, chooserTitle)
        // The !! throws when ActivityHolder has no current activity.
        ActivityHolder.getCurrentActivity()!!.startActivity(result)
    }

    fun shareText(text: String) {
        val result = Intent()
        result.action = Intent.ACTION_SEND
        result.putExtra(Intent.EXTRA_TEXT, text)
        result.type = "text/plain"

        launchChooser(result)
    }

    @JvmOverloads
    fun shareFile(path: String, text: String, mimeType: String = "image/*") {
        // The authority is the package name plus ".fileprovider", and it must match a declared
        // provider.
        val fileUri = FileProvider.getUriForFile(
            application, "${application.packageName}.fileprovider", File(path)
        )

        val result = Intent()
        result.action = Intent.ACTION_SEND
        result.putExtra(Intent.EXTRA_TEXT, text)
        result.putExtra(Intent.EXTRA_STREAM, fileUri)
        result.type = mimeType
        // Lets the receiving app read the content URI.
        result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        launchChooser(result)
    }
}
