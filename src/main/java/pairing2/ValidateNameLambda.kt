/*
 * Runs the device-name validation callback with the captured name; the scope argument is not used.
 */
package pairing2

import ai.nami.sdk.pairing.listeners.ValidateDeviceNameData
import kotlinx.coroutines.CoroutineScope

class ValidateNameLambda(
    private val data: ValidateDeviceNameData,
    private val name: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        data.validate(name)
    }
}
