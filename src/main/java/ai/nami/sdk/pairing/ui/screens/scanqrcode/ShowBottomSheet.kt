/*
 * Suspends until the given modal bottom sheet finishes animating shown.
 */
package ai.nami.sdk.pairing.ui.screens.scanqrcode

import androidx.compose.material.ModalBottomSheetState

private suspend fun showBottomSheet(modalBottomSheetState: ModalBottomSheetState) {
  modalBottomSheetState.show()
}
