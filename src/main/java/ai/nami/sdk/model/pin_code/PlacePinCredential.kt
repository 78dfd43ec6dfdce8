/*
 * Id and name of a PIN credential, both defaulted when omitted.
 */
package ai.nami.sdk.model.pin_code

data class PlacePinCredential(
    val id: Int = 0,

    val name: String = ""
)
