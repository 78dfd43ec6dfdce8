/*
 * Suspends collecting the client's shared GATT events into a ClientEventCollector until the flow
 * ends or the coroutine is cancelled.
 */
package ble.pairing

import ai.nami.sdk.common.NamiLog

class ConnectionEventCollector(private val client: BleClientImpl) {
    suspend fun run() {
        NamiLog.e("NamiBleClientImpl init coroutine scope")
        client.gattCallback.sharedEvents.collect(
            ClientEventCollector(client)
        )
    }
}
