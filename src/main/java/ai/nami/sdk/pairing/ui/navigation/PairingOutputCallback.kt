/*
 * Builds the client's pairing output from a finished result: signals onPairingStart, merges shared
 * and passed params, adds the session token, and wraps productId, code and showSnackbar.
 */
package ai.nami.sdk.pairing.ui.navigation

import ai.nami.sdk.pairing.core.NamiSdkSession
import ai.nami.sdk.pairing.model.NamiPairingOutput
import ai.nami.sdk.pairing.model.PairingDeviceInfo

/**
 * Function object that merges pairing navigation params and forwards the completed output.
 */
internal class PairingOutputCallback(
    private val onPairingStart: () -> Unit,
    private val params: kotlin.jvm.internal.Ref.ObjectRef<Map<String, String>?>,
    private val productId: String,
    private val showSnackbar: Boolean,
    private val onResult: (devices: List<PairingDeviceInfo>, params: Map<String, String>?, output: NamiPairingOutput) -> Unit,
) : (List<PairingDeviceInfo>, Map<String, String>?, Int) -> Unit {
    override fun invoke(
        p1: List<PairingDeviceInfo>,
        p2: Map<String, String>?,
        p3: Int,
    ) {
        emitResult(p1, p2, p3)
    }

    fun emitResult(devices: List<PairingDeviceInfo>, params: Map<String, String>?, error: Int) {
        onPairingStart()
        // Passed params win on duplicate keys: shared {a=1,b=2} plus passed {b=3} gives {a=1,b=3}.
        // Null or empty input yields a copy of the shared map, or an empty map; the shared map is
        // never modified.
        val finalParams: MutableMap<String, String> = if (params == null || params.isEmpty()) {
            this.params.element?.toMutableMap() ?: mutableMapOf()
        } else {
            (this.params.element?.toMutableMap() ?: mutableMapOf()).also { merged ->
                merged.putAll(params)
            }
        }

        // Written after the merge, so it replaces any nami_session value from either map.
        finalParams["nami_session"] = NamiSdkSession.encodeCustomerAccessToken()

        val output = NamiPairingOutput(
            productId,
            error.toString(),
            showSnackbar,
        )

        onResult(devices, finalParams, output)
    }
}
