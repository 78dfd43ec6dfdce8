/*
 * Contract for fetching the water list and switching one valve. requestSource defaults to 0, and
 * overriding functions inherit that default.
 */
package zalnero

import android.os.Bundle
import app.controller.ViewCallbacks

interface ZalneRoActions : ViewCallbacks {
    fun setZalneRoState(waterMeterValveId: Int, desiredState: Int, addToPendingCommands: Boolean, comingFrom: String)

    fun getWaterList(
            incrementalBundleTag: Bundle?,
            suppressServerErrorMessage: Boolean,
            forceServerError: Boolean,
            requestSource: Int = 0 )
}
