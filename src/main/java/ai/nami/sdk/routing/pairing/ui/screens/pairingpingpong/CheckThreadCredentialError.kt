/*
 * Registers the thread-credential error screen in a navigation graph. For each back stack entry it
 * reads the typed arguments, creates a view model scoped to that entry, and passes both to the
 * custom composable registered in NamiPairingRoutes. Nothing is drawn when no custom route is
 * registered. The success callback is wrapped so that the parameters in the output are replaced by
 * whatever getParameter returns at the moment of success.
 */
@file:JvmName("CheckThreadCredentialErrorNavigationKt")

package ai.nami.sdk.routing.pairing.ui.screens.pairingpingpong

import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import ai.nami.sdk.pairing.model.PairingErrorCode
import ai.nami.sdk.pairing.viewmodels.di.NamiPairingViewModelModule
import ai.nami.sdk.pairing.viewmodels.pingpong.CheckThreadCredentialErrorViewModel
import ai.nami.sdk.routing.common.NamiPairingOutput
import ai.nami.sdk.routing.pairing.routing.NamiPairingRoutes

/**
 * getParameter is called lazily inside the success callback, not when the graph is built, so it
 * can return values set after registration.
 */
fun NavGraphBuilder.checkThreadCredentialError(
    onBack: () -> Unit,
    onExitPairing: (error: PairingErrorCode) -> Unit,
    onPairSuccess: (result: NamiPairingOutput) -> Unit,
    getParameter: () -> Map<String, String>,
) {
    // The with block brings the route pattern, the argument list and the argument readers into
    // scope without prefixing them.
    with(CheckThreadCredentialErrorNavigation) {
        composable(
            route = route,
            arguments = arguments()
        ) { entry ->
            val viewModel = viewModel<CheckThreadCredentialErrorViewModel>(viewModelStoreOwner = entry) {
                // The factory runs only when this entry has no view model yet. It receives the
                // entry's savedStateHandle, so the view model can see the same navigation
                // arguments.
                NamiPairingViewModelModule.provideCheckThreadCredentialErrorViewModel(entry.savedStateHandle)
            }
            // The screen is only rendered when a custom route has been registered
            NamiPairingRoutes.customRoute?.checkThreadCredentialErrorRoute?.route?.invoke(
                viewModel,
                CheckThreadCredentialErrorInput(
                    pairingErrorCode = errorCode(entry),
                    errorMessage = errorMessage(entry),
                    listErrorDeviceInZone = errorDevices(entry),
                    deviceCategory = deviceCategory(entry),
                    onBack = onBack,
                    onExitPairing = onExitPairing,
                    onPairSuccess = { pairResultOutput ->
                        onPairSuccess.invoke(pairResultOutput.copy(parameters = getParameter.invoke()))
                    }
                )
            )

        }
    }
}
