/*
 * Presenter contract for BLE device connection, with lifecycle hooks and a token-based password
 * lookup.
 */
package dralero.presenter

import ambient.base.RequestSource

interface BleDeviceConnectPresenter : RequestSource{

    fun onResume()
    fun onPause()

    suspend fun getBleDevicePassword(jsonWebToken: String): String?
}
