/*
 * Holds one process-wide CardVisibility, chosen when the object is first used, and a height store
 * that is built lazily; both are backed by a private debug preferences file opened from the
 * application context. A permission check in init picks either the real DashboardToggleStore, with
 * heights in their own preferences file, or NoOpDashboardToggles. The choice is made once and is
 * not redone if the check result later changes.
 */
package app.dashboard.toggles

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AppHolder
import app.welvalor.TeldeZoOverrides
import app.permissions7.DoorbellPushPermissionCheck
import app.prefs3.SharedPreferencesStore
import dashboard5.CardVisibility

@StabilityInferred(parameters = 0)
object DebugToggles {
    private val debugPrefs: SharedPreferencesStore

    private val featureToggles: CardVisibility

    init {
        val context = AppHolder().getAppInstance().context
        debugPrefs = SharedPreferencesStore(
            context.getSharedPreferences(
                "DEBUG_SHARED_PREFERENCES",
                Context.MODE_PRIVATE
            )
        )

        featureToggles = if (isFeatureEnabled()) {
            DashboardToggleStore(
                debugPrefs,
                SharedPreferencesStore(
                    context.getSharedPreferences(
                        "CARD_HEIGHTS_SHARED_PREFERENCES",
                        Context.MODE_PRIVATE
                    ),
                ),
                true
            )

        } else {
            NoOpDashboardToggles()
        }
    }

    /**
     * Built on the first call of getCardHeightStore, reusing the debug preferences set in init.
     */
    private val cardHeightStoreLazy = lazy(::createCardHeightStore)

    @JvmStatic
    fun getFeatureToggles() = featureToggles

    @JvmStatic
    fun getCardHeightStore() = cardHeightStoreLazy.value

    private fun isFeatureEnabled() =
        SystemGroupStoreDelegate().checkPermission(DoorbellPushPermissionCheck())

    private fun createCardHeightStore() =
        TeldeZoOverrides(debugPrefs)
}
