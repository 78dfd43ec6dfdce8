/*
 * Reports issues when the response carries trouble items or the navigation menu provider builds
 * any items; that provider is built from the application unless one is passed in.
 */
package brivofen

import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.issues.model.BrivoFenResponse
import navigation.menu.NavigationMenuProvider

class BrivoFenHelper(alarmApplication: AlarmAppContract, private val localTroubleItemHelper : NavigationMenuProvider = NavigationMenuProvider(alarmApplication)) {
    fun hasIssues(response: BrivoFenResponse): Boolean {
        return !response.troubleItems.isNullOrEmpty() || !localTroubleItemHelper.buildMenuItems().isEmpty()
    }
}
