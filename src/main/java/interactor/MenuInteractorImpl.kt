package interactor

import android.os.Bundle
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import enterprise.systemgroup.SystemGroupBooleanTogglesRequest
import enterprise.systemgroup.SystemGroupMenuRequest

/**
 * Sends the menu's system group requests; their responses go back to the menu presenter with the
 * bundle each was sent with.
 */
class MenuInteractorImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, listener), MenuInteractor {

    /** The tab the menu showed last; the menu opens on the features tab. */
    var selectedTab: Int = 0
        private set

    override fun requestSystemGroupMenu(systemGroupId: Int, extras: Bundle) {
        sendRequestWithBundle(SystemGroupMenuRequest(systemGroupId), extras)
    }

    override fun requestSystemGroupToggles(systemGroupId: Int, extras: Bundle) {
        sendRequestWithBundle(SystemGroupBooleanTogglesRequest(systemGroupId), extras)
    }

    override fun setSelectedTab(index: Int) {
        selectedTab = index
    }

    override fun canHandle(requestClass: String): Boolean =
        requestClass == SystemGroupMenuRequest::class.java.canonicalName ||
            requestClass == SystemGroupBooleanTogglesRequest::class.java.canonicalName
}
