/*
 * Supplies a RecyclerView with caregiver status tiles. Each model's type chooses both the tile
 * view built for a row and the bind routine that maps the model's state or error code onto that
 * view. The single ActionCallbacks given at construction is attached to feeling and activity
 * headers when their views are created, to battery headers only when history is enabled, and to
 * location tiles together with the history flag. Location tiles also drive a map, which is
 * initialised until the model reports it ready and is then given a marker, fences and a camera
 * position. updateLocationTile edits the location model in place and asks for that row to be
 * rebound.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ambient4.LocationState
import app.callbacks6.ActionCallbacks
import viewholders.ActivityTileViewHolder
import viewholders.BatteryTileViewHolder
import viewholders.FeelingTileViewHolder
import viewholders.LocationTileViewHolder
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientActivityTileModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientBatteryTileModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientFeelingTileModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientLocationTileModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientTileModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientCareGiverActivityTileView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientCareGiverBatteryTileView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientCareGiverFeelingTileView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientCareGiverLocationTileView

/**
 * Positions index straight into tiles, and each model's type doubles as its view type, so a
 * model's runtime class must match its type for the casts in binding to succeed.
 */
class AmbientTilesAdapter(var tiles: List<AmbientTileModel>, private val tileCallback: ActionCallbacks) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = tiles.size

    // Tile types: 0 feeling, 1 location, 2 battery, 3 activity
    override fun getItemViewType(position: Int): Int = tiles[position].type

    /**
     * Feeling and activity views get the callback once, here, while location and battery views get
     * theirs on every bind; any type outside 0 to 3 also gets an activity tile view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                0 -> FeelingTileViewHolder(AmbientCareGiverFeelingTileView(parent.context).apply {
                    setOnHeaderClickListener(tileCallback)
                })
                1 -> LocationTileViewHolder(AmbientCareGiverLocationTileView(parent.context))
                3 -> ActivityTileViewHolder(AmbientCareGiverActivityTileView(parent.context).apply {
                    setOnHeaderClickListener(tileCallback)
                })
                2 -> BatteryTileViewHolder(AmbientCareGiverBatteryTileView(parent.context))
                else -> ActivityTileViewHolder(AmbientCareGiverActivityTileView(parent.context).apply {
                    setOnHeaderClickListener(tileCallback)
                })
            }

    /**
     * A type with no branch here leaves the created view unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = tiles[position]
        when (data.type) {
            1 -> bindLocationTile(data as AmbientLocationTileModel, holder as LocationTileViewHolder)
            2 -> bindBatteryTile(data as AmbientBatteryTileModel, holder as BatteryTileViewHolder)
            0 -> bindFeelingTile(data as AmbientFeelingTileModel, holder as FeelingTileViewHolder)
            3 -> bindActivityTile(data as AmbientActivityTileModel, holder as ActivityTileViewHolder)
        }
    }

    /**
     * The callback is reapplied with the history flag on each bind, then the status is chosen by
     * locationState; for example FENCE_EXITED shows the fence name, status and display time, while
     * PENDING and UNKNOWN share the pending view.
     */
    private fun bindLocationTile(model: AmbientLocationTileModel, holder: LocationTileViewHolder) {
        holder.locationTile.apply {
            setTileCallback(tileCallback, model.historyEnabled)
            when (model.locationState) {
                LocationState.LAST_LOCATION -> showLastLocation(model.locationAccuracy, model.displayTime)
                LocationState.FENCE_ENTERED, LocationState.FENCE_EXITED -> showFenceInfo(model.locationStatus, model.fenceName, model.displayTime)
                LocationState.PENDING, LocationState.UNKNOWN -> showPendingUpdate()
                LocationState.PRIVACY_ENABLED -> showPrivacyMode(model.locationStatus)
                LocationState.ERROR -> {
                    showErrorState(model.locationStatus)
                    // The map is not updated in the error state
                    return
                }
            }
        }
        // The map is touched only when dynamicMapEnabled is set: initMap runs on every bind until
        // the model's dynamicMapReady turns true, and only then is map content drawn.
        if (model.dynamicMapEnabled) {
            if (!model.dynamicMapReady) holder.locationTile.initMap() else updateLocationTileMap(model, holder)
        }
    }

    /**
     * For FENCE_ENTERED with lastLocationEnabled false, and assuming hasFenceCrossingState() is
     * true for it, the first test fails and the fence icon is drawn; with the flag true, the
     * last-location marker is drawn instead.
     */
    private fun updateLocationTileMap(model: AmbientLocationTileModel, holder: LocationTileViewHolder) {
        if (model.locationState == LocationState.LAST_LOCATION || (model.lastLocationEnabled && model.locationState.hasFenceCrossingState())) {
            holder.locationTile.updateLastLocation(model.mapCenterPos, model.locationAccuracy, model.userInfo)
        } else if (model.locationState.hasFenceCrossingState()) {
            holder.locationTile.updateFenceIcon(model.locationState, model.mapCenterPos)
        }
        if (model.geoFences.isNotEmpty()) {
            holder.locationTile.updateFences(model.geoFences)
        }
        // The camera is moved on every map update, even when neither marker branch matched.
        holder.locationTile.updateCameraPos(model.mapCenterPos)
    }

    /**
     * errorCode 2 shows the error view, 1 the pending view and 0 either charging or the level with
     * its warning flag; any other code leaves the view as last bound.
     */
    private fun bindBatteryTile(model: AmbientBatteryTileModel, holder: BatteryTileViewHolder) {
        holder.batteryTile.apply {
            when (model.errorCode) {
                2 -> showErrorState()
                1 -> showPendingState()
                0 -> {
                    if (model.isCharging) showChargingState(model.level)
                    else update(model.level, model.showBatteryTileWarning)
                }
            }
            // The listener is set or cleared on every bind, so a recycled view never keeps a
            // header click from an earlier tile with history.
            if (model.historyEnabled) {
                setOnHeaderClickListener(tileCallback)
            } else {
                setOnHeaderClickListener(null)
            }
        }
    }

    /**
     * Only errorCode 1 counts as an error; any other value, 0 included, hands the whole model to
     * update.
     */
    private fun bindFeelingTile(model: AmbientFeelingTileModel, holder: FeelingTileViewHolder) {
        when {
            model.errorCode == 1 -> {
                holder.feelingTile.showErrorState()
            }
            else -> {
                holder.feelingTile.update(model)
            }
        }
    }

    /**
     * Codes 1 to 4 each choose a different empty-state message; other codes outside 0 to 4 change
     * nothing.
     */
    private fun bindActivityTile(model: AmbientActivityTileModel, holder: ActivityTileViewHolder) {
        when (model.errorCode) {
            1 -> holder.activityTile.showActivityNotShared()
            2 -> holder.activityTile.showNoActivityInfoFound()
            3 -> holder.activityTile.showNoActivityLast24Hours()
            4 -> holder.activityTile.showNoStepsRecorded()
            0 -> holder.activityTile.update(model.steps, model.movingAverage)
        }
    }

    /**
     * Finds the first tile of type 1, lets the caller change that model in place, then notifies
     * that one position with the model as payload.
     */
    fun updateLocationTile(update: (AmbientLocationTileModel) -> Unit) {
        val index = tiles.indexOfFirst { it.type == 1 }
        val model = tiles[index] as AmbientLocationTileModel

        update.invoke(model)
        notifyItemChanged(index, model)
    }
}
