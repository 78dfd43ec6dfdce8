package app.galmenia

import app.controller.ViewCallbacks

/**
 * The mobile credential screen's requests: authenticating the link token that opened the screen.
 */
interface MobileCredentialRequests : ViewCallbacks {
    /**
     * Sends the token with the stored credential id and WaveLynx device id (null when none is
     * stored yet), the device type, the credential transport (NFC or Bluetooth) and the haiku.
     */
    fun requestGalmeNia(
        requestToken: String,
        globalDeviceId: Long?,
        lastName: String?,
        deviceType: Int,
        pushTransportFlags: Int,
        billingDeviceValue: String,
    )
}
