package ai.nami.sdk.model

import android.util.Base64

/**
 * Decoding runs in the constructor, so a key that is not valid Base64 throws here.
 */
data class PlaceKey(val id: String, val key: String, val placeId: Int) {
    // Raw bytes of the Base64-encoded key.
    val keyInByteArray: ByteArray = Base64.decode(key, Base64.DEFAULT)
}
