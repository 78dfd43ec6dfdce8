package solraria

import android.content.Context
import android.view.ViewGroup
import app.lights5.DimmableLightRow
import app.lights5.LightGroupSwitchRow
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightCommandListener
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse

/**
 * Binds a group as the lights screen lists it: a switch row for each subgroup, then a row for each
 * of the group's lights. The rows hand their commands to [LightCommandListener]. The layout's
 * earlier rows are removed first.
 */
class DefaultLightGroupBinder : LightGroupBinder {
    override fun bindGroups(
        layout: ViewGroup,
        groupId: Int,
        response: GetLightsListResponse,
        listener: LightCommandListener,
        context: Context,
        customerId: Int,
        canControl: Boolean
    ): Int {
        layout.removeAllViews()
        val group = response.findGroupById(groupId) ?: return 0
        val groupRows = response.getGroupsByIds(group.groupIds).map {
            LightGroupSwitchRow(listener, context, it, customerId, canControl).rootView
        }
        val lightRows = response.getLightsByIds(group.lightIds).map {
            DimmableLightRow(listener, context, layout, it, customerId, canControl).rootView
        }
        (groupRows + lightRows).forEach { layout.addView(it) }
        return groupRows.size + lightRows.size
    }
}
