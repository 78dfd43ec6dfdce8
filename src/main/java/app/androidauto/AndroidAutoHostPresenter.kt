/*
 * Gives a car screen a presenter whose client is a NoOpCommandHandler, created on first access and
 * then reused. Only the default refresh and error handling from AlarmScreenPresenter apply, and
 * state results are ignored.
 */
package app.androidauto

import android.os.Bundle
import alarm.car.device.ScreenView
import app.controller.NoOpCommandHandler
import app.controller.ViewCallbacks
import app.webservice.coroutine.ResponseBase

class AndroidAutoHostPresenter (
    private val screen: ScreenView
) : AlarmScreenPresenter<ScreenView, ViewCallbacks> {

    override val view: ScreenView
        get() = screen

    private val presenterLazy : Lazy<NoOpCommandHandler> = lazy { NoOpCommandHandler() }
    override val presenter: ViewCallbacks
        get() = presenterLazy.value

    override fun <T : ResponseBase?> showResultWithState(response: T, extraData: Bundle?) { }
}
