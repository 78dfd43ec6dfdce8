package thermostatactionsheets

import android.os.Bundle
import androidx.core.os.bundleOf
import app.actionsheet.ActionSheetLauncher
import app.core2.AlarmAppContract
import app.schedule.ThermostatCommandInterface

/**
 * Opens the thermostat malfunction sheet; the chosen page goes back to the fragment tagged
 * [listenerTag] under [requestCode].
 */
class ThermostatMalfunctionActionSheetFactory(
    application: AlarmAppContract,
    private val listenerTag: String?,
    private val requestCode: Int,
    private val viewMetricLocation: String?
) : ActionSheetLauncher<ThermostatCommandInterface>(application) {

    override fun createArguments(): Bundle = bundleOf(
        "TARGET_FRAGMENT" to listenerTag,
        "REQUEST_CODE" to requestCode,
        "VIEW_LOCATION" to viewMetricLocation
    )
}
