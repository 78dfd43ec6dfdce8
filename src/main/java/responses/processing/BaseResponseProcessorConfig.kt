/*
 * Bundles the application, model manager and card visibility toggles passed to response handlers,
 * supplying default request processor and group store instances when none are given.
 */
package responses.processing

import app.torvavio.RequestClient as RequestProcessor
import app.ambient.data.SystemGroupStore as SystemGroupStoreContract
import app.ambient.data.SystemGroupStoreDelegate
import dashboard5.CardVisibility
import app.ambient.data2.SessionManager2
import app.response.dispatch.DelegateDispatcher as ModelManager
import androidauto2.AndroidAutoPreferences
import app.core2.AlarmAppContract

data class BaseResponseProcessorConfig(
    val application: AlarmAppContract,
    val modelManager: ModelManager,
    val incrementalLoadingToggles: CardVisibility,
    val requestProcessor: RequestProcessor = SessionManager2(),
    val msaManager: SystemGroupStoreContract = SystemGroupStoreDelegate()
) {

    /**
     * A new preferences object is built from the application context on every read; nothing is
     * cached.
     */
    val androidAutoPreferences: AndroidAutoPreferences
        get() = AndroidAutoPreferences(application.context)
}
