package app.mibelia

import app.http.HttpException2
import app.security.WebRequest
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData

/**
 * Empty bodies let subclasses override only the callbacks they handle; other events are dropped
 * silently.
 */
open class TellaDorDefaultCallbacks : TellaDorView {
    override fun onConnectionFailed() {
    }

    override fun <T : WebRequest<*>> onRequestFailed(request: T?, httpException: HttpException2?) {
    }

    override fun <T : WebRequest<*>> onRequestCancelled(request: T?) {
    }

    override fun onLoginData(response: TellaDorData) {
    }

    override fun onNewVersionAvailable(newVersionDownloadUrl: String?) {
    }
}
