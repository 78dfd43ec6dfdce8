/*
 * Light dashboard item that changes only the icon, resolving a tint from the item's custom icon
 * through a new IconResolver on each call. The constructor passes every argument straight to the
 * superclass.
 */
package app.mitera

import android.content.Context
import app.dashboard.items.LightDashboardItem
import app.devices2.IconResolver
import app.shades.ShadeRepository
import app.ui.card.PresentableParams
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem

class LightPoller : LightDashboardItem {

    override fun getIcon(): Int {
        return IconResolver().getIconTint(super.getData().customIcon)
    }

    constructor(customerId: Int, uberPollingManager: ShadeRepository, item: LightItem, context: Context, params: PresentableParams) : super(
        customerId,
        uberPollingManager,
        item,
        context,
        params,
    )
}
