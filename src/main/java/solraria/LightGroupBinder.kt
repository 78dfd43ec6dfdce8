package solraria

import android.content.Context
import android.view.ViewGroup
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightCommandListener
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.GetLightsListResponse

/**
 * Fills a layout with the rows of one light group: its lights and its subgroups.
 */
interface LightGroupBinder {
    /**
     * Returns how many rows were bound; 0 when the response holds no group with [groupId].
     */
    fun bindGroups(
        layout: ViewGroup,
        groupId: Int,
        response: GetLightsListResponse,
        listener: LightCommandListener,
        context: Context,
        customerId: Int,
        canControl: Boolean
    ): Int
}
