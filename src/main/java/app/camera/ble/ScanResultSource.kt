/*
 * Exposes scan outcomes as a Flow of ScanEvent values for collectors.
 */
package app.camera.ble

import kotlinx.coroutines.flow.Flow

interface ScanResultSource {
    fun results(): Flow<ScanEvent>
}
