/*
 * Declares a contract for any type that exposes an Android Uri.
 */
package ai.nami.sdk_ui_extensions.entry_point

import android.net.Uri

interface NamiSdkUiExtensionsUri {
    val uri: Uri
}
