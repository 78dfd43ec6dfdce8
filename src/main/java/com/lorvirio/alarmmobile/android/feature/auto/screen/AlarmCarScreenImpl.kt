/*
 * Gives car screens shared helpers: redrawing the current template, showing a long toast with the
 * generic unexpected-error text when there is no connection, and popping the car's screen stack.
 */
package com.lorvirio.alarmmobile.android.feature.auto.screen

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.ScreenManager

import com.lorvirio.alarmmobile.android.R

abstract class AlarmCarScreenImpl(
    carContext: CarContext
): Screen(carContext), AlarmCarScreen {

    override fun invalidateScreen() {
        invalidate()
    }

    override fun showNoConnectionMessage() {
        CarToast.makeText(
            carContext,
            carContext.resources.getString(R.string.generic_unexpected_error),
            CarToast.LENGTH_LONG).show()

    }

    /**
     * Pops whatever screen is on top of the ScreenManager stack, which need not be this screen.
     */
    fun popScreen() {
        val screenManager = carContext.getCarService(ScreenManager::class.java)
        screenManager.pop()
    }
}
