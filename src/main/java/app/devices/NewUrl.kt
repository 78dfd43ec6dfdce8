/*
 * PairingEvent variant that carries a Uri.
 */
package app.devices

import android.net.Uri

data class NewUrl(
    val uri: Uri,
) : PairingEvent()
