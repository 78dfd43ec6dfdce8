/*
 * Suspends until the given modal bottom sheet finishes animating hidden.
 */
package ai.nami.sdk.pairing.ui.screens.scanqrcode

import androidx.compose.material.ModalBottomSheetState

private suspend fun hideBottomSheet(modalBottomSheetState: ModalBottomSheetState) {
  modalBottomSheetState.hide()
}
