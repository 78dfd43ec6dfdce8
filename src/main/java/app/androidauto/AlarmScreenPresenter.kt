/*
 * Defines the shared contract for car screen presenters. Each one pairs a screen view with a
 * callbacks client and forwards start and stop to the client's onResume and onPause. It also gives
 * default dispatcher handling: progress and fragment-state updates refresh the view,
 * dialog-with-callback requests show an error, and the remaining callbacks do nothing.
 */
package app.androidauto

import android.os.Bundle
import alarm.car.device.ScreenView
import app.controller.ViewCallbacks
import app.http.HttpException2
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

interface AlarmScreenPresenter<S : ScreenView, C : ViewCallbacks> : ViewCallbacks.ViewDispatcher {
    val view: S

    val presenter: C

    fun startPresenter() {
        presenter.onResume()
    }

    fun stopPresenter(){
        presenter.onPause()
    }

    override fun <T: ResponseBase?> showWebServiceProgress(response: T, extraData : Bundle?) {
        view.refresh()
    }

    override fun showMessage(requestClass : String?) { }

    override fun <T : WebRequest<*>> showDialogWithCallback(request : T) {
        view.showError()
    }

    override fun restoreState(extraData : Bundle?) { }

    override fun <T : WebRequest<*>> showDialogWithListener(requestClass: T, httpException: HttpException2) { }

    override fun <T: ResponseBase?> showWebServiceResult(response : T, extraData: Bundle?) { }

    override fun showFragmentWithState(extraData: Bundle?) {
        view.refresh()
    }

}
