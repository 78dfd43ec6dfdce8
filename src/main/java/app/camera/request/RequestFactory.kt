/*
 * Implementers inherit a default that builds a BluetoothInfoRequest and may override it.
 */
package app.camera.request

interface RequestFactory {
    fun createBluetoothInfoRequest(customerId: Int, jsonWebToken: String): BluetoothInfoRequest {
        return BluetoothInfoRequest(customerId, jsonWebToken)
    }
}
