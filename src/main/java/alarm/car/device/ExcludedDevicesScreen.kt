package alarm.car.device

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import app.R

/**
 * Tells the driver that some devices (garage doors and gates without Android Auto support) are not
 * shown; OK returns to the screen below.
 */
internal class ExcludedDevicesScreen(carContext: CarContext) : Screen(carContext) {
    override fun onGetTemplate(): Template {
        return MessageTemplate.Builder(carContext.getString(R.string.android_auto_excluded_devices_message))
            .setHeaderAction(Action.APP_ICON)
            .setTitle(carContext.getString(R.string.app_name))
            .addAction(
                Action.Builder()
                    .setTitle(carContext.getString(R.string.okay))
                    .setOnClickListener { screenManager.pop() }
                    .build()
            )
            .build()
    }
}
