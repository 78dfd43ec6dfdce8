package thermostatactionsheets

import android.os.Bundle
import androidx.core.os.bundleOf
import app.actionsheet.ActionSheetLauncher
import app.core2.AlarmAppContract
import app.schedule.ThermostatCommandInterface

/**
 * Opens a thermostat setting sheet (mode, fan or programming). The result goes back to the
 * fragment tagged [listenerTag] under [requestCode], and its "extra_args" carry the thermostat's
 * [deviceId] under "deviceId", which the card reads to know which thermostat the choice is for.
 */
class ThermostatActionSheetBuilder(
    application: AlarmAppContract,
    private val listenerTag: String?,
    private val requestCode: Int,
    private val deviceId: Int
) : ActionSheetLauncher<ThermostatCommandInterface>(application) {

    override fun createArguments(): Bundle = bundleOf(
        "TARGET_FRAGMENT" to listenerTag,
        "REQUEST_CODE" to requestCode,
        "deviceId" to deviceId
    )
}
