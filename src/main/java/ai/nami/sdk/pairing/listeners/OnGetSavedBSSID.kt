/*
 * Holds a suspend provider that maps three Int arguments to a saved BSSID byte array.
 */
package ai.nami.sdk.pairing.listeners

public data class OnGetSavedBSSID(
    val getSavedBSSID: suspend (Int, Int, Int) -> ByteArray
)
