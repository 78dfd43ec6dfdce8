/*
 * Optional hashing settings: function, iteration count and salt, null by default.
 */
package ai.nami.sdk.model.pin_code

data class PlaceHashingParams(
    val hashFunction: String? = null,
    val iterations: Int? = null,
    val salt: String? = null
)
