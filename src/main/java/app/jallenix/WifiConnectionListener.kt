/*
 * Callback reporting whether connecting with a connection-info id succeeded.
 */
package app.jallenix

interface WifiConnectionListener {
    fun onWifiConnectionResult(potentialConnectionInfoId: Int, wasSuccessful: Boolean)
}
