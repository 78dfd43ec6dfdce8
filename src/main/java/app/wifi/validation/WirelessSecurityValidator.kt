/*
 * Adds a setter for the network's encryption properties to the disallowed-character validator.
 */
package app.wifi.validation

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties

interface WirelessSecurityValidator : DisallowedCharacterValidator {

    /**
     *  A function to set [WirelessEncryptionProperties]
     */
    fun setSecurityEncryption(securityEncryption: WirelessEncryptionProperties)

}
