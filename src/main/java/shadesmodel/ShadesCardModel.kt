package shadesmodel

import android.os.Bundle
import app.controller.ViewCallbacks
import app.device2.SingleShadeCommand

/**
 * The shades card's and shades screen's model: loads the shades list and sends shade commands.
 */
interface ShadesCardModel : ViewCallbacks {
    fun loadShades(extraData: Bundle?, suppressServerErrorMessage: Boolean, forceServerError: Boolean)

    fun sendShadeCommands(commands: ArrayList<SingleShadeCommand>, comingFrom: String?)
}
