package app.thermostat4

import android.content.Context
import app.resources2.StringResources
import app.thermostat2.ThermostatHumidityView

class HumidityPresenter(
        private val view: ThermostatHumidityView,
        private val context: Context)
{
    /**
     * Shows the humidity of the device, or hides it.
     *
     * @param shouldShowHumidity whether the humidity is shown
     * @param humidity humidity value to be shown, or -1 if it is unknown
     */

    fun showHumidity(shouldShowHumidity: Boolean, humidity: Int)
    {
        if (shouldShowHumidity)
        {
            view.showHumidityOff()
            // -1 means unknown; the double-dash placeholder is shown in the percentage format
            // instead of a number.
            if (humidity == -1)
            {
                view.setHumidityText(context.getString(StringResources.x_percentage, context.getString(StringResources.double_dash)))
            }

            else
            {
                // Any other value, including 0, is shown as a plain number.
                view.setHumidityText(context.getString(StringResources.x_percentage, humidity.toString()))
            }
        }

        else
        {
            view.hideHumidity()
            // Cleared as well as hidden, so no old value remains in the view.
            view.clearHumidity()
        }
    }

    companion object
}
