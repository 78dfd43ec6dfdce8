/*
 * Turns geofences into list item models that pass their fence id to the given click callback.
 */
package app.mapping2

import geofence2.FenceAdapter
import app.geofence.GeoFenceItem
import ui.item.ItemModel
import app.resources2.DrawableResources

fun List<GeoFenceItem>.toItemModels(onItemClicked: (id: String) -> Unit) =
    mapIndexed { index, fence ->
        ItemModel(
            id = fence.fenceId.toString(),
            name = fence.fenceName,
            icon = if (fence.isEntryFence) DrawableResources.icn_family_fence_home else DrawableResources.icn_location,
            iconColor = FenceAdapter.fenceColors[index % FenceAdapter.fenceColors.size],
            onClicked = onItemClicked
        )
    }
