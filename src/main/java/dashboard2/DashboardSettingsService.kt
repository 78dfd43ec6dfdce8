/*
 * Contract for saving and loading a customer's dashboard card settings, extending ViewCallbacks.
 */
package dashboard2

import app.controller.ViewCallbacks
import app.model4.DashboardCardSettings
import java.util.ArrayList

interface DashboardSettingsService : ViewCallbacks {
    fun saveCardSettings(customerId: Int, dashboardCardSettingsList: ArrayList<DashboardCardSettings>)
    fun requestCards(customerId: Int)
}
