/*
 * Stores and reports a short troubleshooting code for reader communication. saveReaderChecksum
 * writes a reader checksum and markSuccessfulCommunication sets a flag, both through the data
 * source. troubleshootInfo reads both back and combines them with the current communication type
 * from the state manager.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.data.repository

import com.lorvirio.alarmmobile.android.feature.galmenia.data.datasource.TroubleshootInfoDatasource
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.CredentialsStateManager
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.model.ReaderCommunicationInfo
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.model.state.CredentialsAppState
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.repository.TroubleshootInfoRepository
import com.lorvirio.alarmmobile.android.util.md5

import java.util.Locale

class TroubleshootInfoRepositoryImpl(
    private val dataSource: TroubleshootInfoDatasource,
    private val stateManager: CredentialsStateManager
 ) : TroubleshootInfoRepository {
    /**
     * Recomputed on each read. For example, NFC active, communication flagged and a stored
     * checksum of ab12-cd34 gives NFC-1-AB12-CD34.
     */
    override val troubleshootInfo: String
        get() {
            val checksum = dataSource.read()

            // Any state other than the two active ones reports UNK.
            val communicationType = when (stateManager.getCurrentState()) {
                CredentialsAppState.APPLICATION_ACTIVE_USING_NFC -> "NFC"
                CredentialsAppState.APPLICATION_ACTIVE_USING_BT -> "BT"
                else -> "UNK"
            }

            val didCommunicate = dataSource.readDidCommunicate()

            val errorCode = "$communicationType-${if (didCommunicate) "1" else "0"}-${checksum}"
            return errorCode.uppercase(Locale.ROOT)
        }

    override fun saveReaderChecksum(readerCommunicationInfo: ReaderCommunicationInfo) {
        // Only the last four characters of each hash are kept, or the whole string if it is
        // shorter, so the saved checksum takes the form xxxx-yyyy.
        val kmdHash = readerCommunicationInfo.kmd.md5().takeLast(4)
        val cpHash = readerCommunicationInfo.cp.md5().takeLast(4)

        val error = "${kmdHash}-${cpHash}"
        dataSource.save(error)
    }

    override fun markSuccessfulCommunication() {
        dataSource.saveDidCommunicate(true)
    }
}
