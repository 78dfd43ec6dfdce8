/*
 * Shows a loading message screen that pops itself three seconds after each template request.
 */
package alarm.car.device

import android.os.Handler
import android.os.Looper
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import app.resources2.StringResources

internal class LoadingScreen(carContext: CarContext) : Screen(carContext) {
    override fun onGetTemplate(): Template {
        // Each onGetTemplate call, including calls caused by invalidation, schedules another
        // callback. The identity check in refreshScreen keeps a late callback from popping a
        // screen that was pushed afterwards.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                refreshScreen(this)
            },
            3000
        )

        return MessageTemplate.Builder(carContext.getString(StringResources.loading))
            .setHeaderAction(Action.BACK)
            .setTitle(carContext.getString(StringResources.app_name))
            .setLoading(true)
            .build()
    }

    private fun refreshScreen(screen: LoadingScreen) {
        // Removes the top screen of the stack when it is still this screen.
        if (screen.screenManager.top === screen) {
            screen.screenManager.pop()
        }
    }

    companion object
}
