/*
 * Returns true only when the item has encryption properties whose requireAuth flag is false; a
 * null encryption gives false.
 */
package app.jallenix.wizard

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem

fun WifiNetworkListItem.hasEncryption(): Boolean {
    val encryption = this.encryption
    return encryption != null && !encryption.requireAuth
}
