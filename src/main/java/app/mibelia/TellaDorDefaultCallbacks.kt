/*
 * Gives empty bodies to the TellaDorView methods it overrides. Subclasses can then override only
 * the events they care about, and any event left alone is silently ignored.
 */
package app.mibelia

import app.http.HttpException2
import app.security.WebRequest
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData

open class TellaDorDefaultCallbacks : TellaDorView {
    override fun onCancel() {
    }

    override fun onLoginData(loginData: TellaDorData) {
    }

    override fun onLoginStarted() {
    }

    override fun onRetry() {
    }

    override fun <T : WebRequest<*>> showDialog(requester: T, message: HttpException2?) {
    }

    override fun <T : WebRequest<*>> showFragment(requester: T) {
    }

    override fun showError(newVersionDownloadUrl: String?) {
    }

    override fun showMessage(message: String?) {
    }
}
