/*
 * Builds the card state from the first held account status item, the stored country code and a
 * permission check result, then passes it to the presenter for display. The collaborators have
 * defaults built from the application, and getInstance keeps one shared instance using
 * double-checked locking.
 */
package welbenor

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.pelrerel.ui.PelreRelNavigation
import app.mivetix.PelreRelSettings
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatusListResponse
import eldanix.CardStateResolver
import eldanix.EldaNixPresenter2
import permissions10.WelbenorPermissionCheck

/**
 * Resolves the Safety Button card state and shows it on a [PelreRelNavigation] view.
 */
class WelbenorNavigator(
    private val application: AlarmAppContract,
    private val preferenceAdapter: PelreRelSettings = PelreRelSettings(application),
    private val msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    private val viewStateProvider: CardStateResolver = CardStateResolver(application),
    private val navigationController: EldaNixPresenter2 = EldaNixPresenter2()
) {

    internal fun showNavigation(navigationView: PelreRelNavigation) {
        // This is null when no response is held or its item list is empty, and that null is passed
        // on to resolveState.
        val responseStatus = application.getResponse(PelreRelAccountStatusListResponse::class.java)
            ?.items
            ?.firstOrNull()

        // Every input is read fresh on each call, so the state reflects the current response,
        // settings and permission.
        val state = viewStateProvider.resolveState(
            application,
            responseStatus,
            preferenceAdapter.getCountryCode(),
            msaManager.checkPermission(WelbenorPermissionCheck())
        )

        navigationController.showCardState(navigationView, state)
    }

    companion object {
        /**
         * Volatile makes a write to instance visible to threads that read it outside the lock.
         */
        @Volatile
        private var instance: WelbenorNavigator? = null

        fun getInstance(application: AlarmAppContract): WelbenorNavigator {
            // Reads without the lock first, then checks again inside it, so only one navigator is
            // created. The first caller's application is kept, and later arguments are ignored.
            return instance ?: synchronized(this) {
                instance ?: WelbenorNavigator(application).also {
                    instance = it
                }
            }
        }
    }
}
