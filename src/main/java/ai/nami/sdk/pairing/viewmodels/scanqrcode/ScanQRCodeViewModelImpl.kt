/*
 * Builds the QR-code scanning screen's state by merging user intents with an optional initial
 * place load into partial states and folding them into one UI state. Each operation is a cold flow
 * that emits a progress state first and then a result. Exceptions are turned into failure states,
 * so the merged stream keeps running. Each operation casts the pairing object to
 * ThreadNetworkPairing, so any other runtime type ends in the failure branch.
 */
package ai.nami.sdk.pairing.viewmodels.scanqrcode

import ai.nami.sdk.model.DeviceCategory
import ai.nami.sdk.model.Place
import ai.nami.sdk.pairing.model.PairingError
import ai.nami.sdk.pairing.model.PairingErrorCode
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import pairing2.LoadPlaceAction
import pairing2.Marker
import pairing2.PairingDeviceCoroutine
import pairing2.ThreadNetworkPairing

internal class ScanQRCodeViewModelImpl(
  private val namiPairing: Marker,
  val savedStateHandle: SavedStateHandle? = null
) : ScanQRCodeViewModel() {

  override val uiState: StateFlow<ScanQRCodeUIState>

  init {
    val initialState = ScanQRCodeUIState()
    // A null handle or a missing key both yield null, which skips the initial load.
    val placeId: Int? = savedStateHandle?.get("placeIdArg")
    val countryCodeIntent: String? = savedStateHandle?.get<String>("countryCodeArg")

    // Without a place id there is nothing to load, so only a neutral state is emitted.
    val loadPlaceFlow: Flow<ScanQRCodePartialState> = placeId?.let {
      loadData(it, countryCodeIntent)
    } ?: flow { emit(ScanQRCodePartialState.None) }

    val mergedFlow = merge(
      viewIntentFlow.toPartialState(),
      loadPlaceFlow
    )

    // Each partial state is reduced onto the previous state, starting from initialState. Eagerly
    // starts collection at construction, so the initial load runs even before the UI subscribes.
    uiState = mergedFlow.scan(initialState) { state, partialState ->
      partialState.reduce(state)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialState)
  }

  private fun Flow<ScanQRCodeViewIntent>.toPartialState(): Flow<ScanQRCodePartialState> {
    // transformLatest cancels the flow of the previous intent when a new one arrives; for example,
    // a ValidateQRCode sent while LoadData is still fetching cancels that fetch.
    return transformLatest { scanQRCodeViewIntent ->
      when (scanQRCodeViewIntent) {
        is ScanQRCodeViewIntent.LoadData -> {
          emitAll(loadData(scanQRCodeViewIntent.placeId, scanQRCodeViewIntent.countryCode))
        }
        is ScanQRCodeViewIntent.CancelPairing -> {
          emitAll(cancelPairing())
        }
        is ScanQRCodeViewIntent.ResetPairing -> {
          emit(ScanQRCodePartialState.ResetPairingSuccess)
        }
        is ScanQRCodeViewIntent.ValidateQRCode -> {
          emitAll(
            validateQRCode(
              scanQRCodeViewIntent.qrCodeString,
              scanQRCodeViewIntent.placeId,
              scanQRCodeViewIntent.zoneId,
              scanQRCodeViewIntent.roomId,
              scanQRCodeViewIntent.zoneName,
              scanQRCodeViewIntent.deviceCategory
            )
          )
        }
        is ScanQRCodeViewIntent.ResetValidatingQRCode -> {
          emit(ScanQRCodePartialState.ResetValidatingQRCode)
        }
        is ScanQRCodeViewIntent.GrantCameraPermission -> {
          emit(ScanQRCodePartialState.GrantCameraPermission(grantCameraPermission = scanQRCodeViewIntent.isGranted))
        }
        is ScanQRCodeViewIntent.ToggleGuideImage -> {
          emit(ScanQRCodePartialState.ToggleGuideImage(isCollapse = scanQRCodeViewIntent.isCollapse))
        }
      }
    }
  }

  private fun validateQRCode(
    qrCodeString: String,
    placeId: Int,
    zoneId: Int,
    roomId: Int,
    zoneName: String,
    deviceCategory: DeviceCategory?
  ): Flow<ScanQRCodePartialState> {
    return flow {
      val pairing = namiPairing as ThreadNetworkPairing
      // The pairing check runs on the pairing's own dispatcher, and its Boolean result decides
      // between success and a format error.
      val isQRCodeValid = withContext(pairing.dispatcher) {
        PairingDeviceCoroutine(pairing, qrCodeString, roomId, placeId, zoneId, zoneName, deviceCategory)(this)
      }
      // A false result is reported as an invalid QR format, while thrown errors are handled in the
      // catch below.
      if (isQRCodeValid) emit(ScanQRCodePartialState.ValidateQRCodeSuccess)
      else {
        emit(
          ScanQRCodePartialState.ValidateQRCodeFail(
            throwable = PairingError(PairingErrorCode.DeviceQrCodeFormatInvalid)
          )
        )
      }

    }.onStart { emit(ScanQRCodePartialState.ValidatingQRCode) }
      .catch {
        // The pairingError field is filled only when the throwable is a PairingError; otherwise it
        // stays null.
        emit(
          ScanQRCodePartialState.ValidateQRCodeFail(
            throwable = it,
            pairingError = it as? PairingError
          )
        )
      }
  }

  private fun cancelPairing(): Flow<ScanQRCodePartialState> {
    return flow<ScanQRCodePartialState> {
      (namiPairing as ThreadNetworkPairing).resetSession()
      // The catch below also emits CanceledPairing, so from the UI's side a cancel ends as
      // canceled whether or not resetSession threw.
      emit(ScanQRCodePartialState.CanceledPairing)

    }.onStart { emit(ScanQRCodePartialState.CancelingPairing) }
      .catch {
        emit(ScanQRCodePartialState.CanceledPairing)
      }
  }

  private fun loadData(placeId: Int, countryCode: String?): Flow<ScanQRCodePartialState> {
    return flow<ScanQRCodePartialState> {
      // A non-blank country code passed in is used directly, with no network load.
      if (!countryCode.isNullOrBlank())
        emit(ScanQRCodePartialState.LoadSuccess(countryCode = countryCode))
      else {
        val pairing = namiPairing as ThreadNetworkPairing
        // The place is loaded through withSessionRetry, and a null place still counts as success.
        val place: Place? = pairing.withSessionRetry { LoadPlaceAction(pairing, placeId)() }
        val countryCode: String = place?.countryCode ?: ""
        // A missing place or a blank country code falls back to the device locale. For example, a
        // null place gives "" and then Locale.getDefault().country.
        val currentLocale: String = if (countryCode.isBlank()) {
          Locale.getDefault().country
        } else {
          countryCode
        }
        emit(ScanQRCodePartialState.LoadSuccess(countryCode = currentLocale))
      }
    }.onStart { emit(ScanQRCodePartialState.Loading) }
      .catch {
        // The error is emitted as a state and the flow completes, so the failure does not
        // propagate into uiState's collection.
        emit(ScanQRCodePartialState.LoadFailed(loadingError = it))
      }
  }
}
