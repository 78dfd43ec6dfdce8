/*
 * Connects each scan result via connectByDiscriminator and emits the client downstream; the next
 * result waits until that call returns.
 */
package ble.pairing

import kotlinx.coroutines.flow.FlowCollector

class DelegatingFlowCollector(
    private val downstream: FlowCollector<NamiBleClient>,
    private val operator: NamiBluetoothService,
    private val batchSize: Int
) : FlowCollector<NamiBleScanResult> {
    override suspend fun emit(result: NamiBleScanResult) {
        downstream.emit(operator.connectByDiscriminator(result, batchSize))
    }
}
