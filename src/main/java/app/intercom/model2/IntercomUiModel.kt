/*
 * Intercom UI model: a UiState plus reader polling requests and reader ids, defaulting to EMPTY
 * and empty lists so a bare constructor call is valid.
 */
package app.intercom.model2

import app.accesscontrol.polling.AdtReaderPollingRequest

data class VimdIntercomUiModel(
    val uiState: UiState = UiState.EMPTY,
    val readerPresentables: List<AdtReaderPollingRequest> = emptyList(),
    val pollingBuzzOpenReaderIds: List<Int> = emptyList()
)
typealias IntercomUiModel = VimdIntercomUiModel
