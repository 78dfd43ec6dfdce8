/*
 * Lays out a list of caregiver tiles in a RecyclerView and makes them all as tall as the tallest
 * one. Attaching hides the list and removes its item animator. Each bind then applies the current
 * height, binds the tile by its type code and posts a read of the laid-out height. Once as many
 * heights as there are items have been read, every item is rebound at the maximum height, and the
 * next full count ends that refresh and shows the list. maxTileHeight, measuredCount and
 * refreshing are the shared state that steers each of these steps.
 */
package ambient.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ambient3.AmbientActivityTileModel
import app.ambient3.AmbientBatteryTileModel
import app.ambient3.AmbientFeelingTileModel
import app.ambient3.AmbientLocationTileModel
import app.ambient3.TileModel
import app.ambient4.LocationState
import app.callbacks6.ActionCallbacks
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientCareGiverActivityTileView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientCareGiverBatteryTileView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientCareGiverFeelingTileView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientCareGiverLocationTileView
import viewholders.ActivityTileViewHolder
import viewholders.BatteryTileViewHolder
import viewholders.FeelingTileViewHolder
import viewholders.LocationTileViewHolder

/**
 * An adapter that performs two-pass measurement to ensure all tiles display at the same height
 */
class TileAdapter(
    var tiles: List<TileModel>,
    private val tileCallback: ActionCallbacks
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set on attach and cleared on detach; while it is null, the posted reveal and end-of-refresh
     * steps do nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * The attached list's own animator, kept aside while the list runs without one and put back
     * when the list is shown or the adapter detaches.
     */
    private var savedItemAnimator: RecyclerView.ItemAnimator? = null

    /**
     * Tallest laid-out tile height in pixels read so far; 0 means not yet known, and the value
     * only grows until the next attach resets it.
     */
    private var maxTileHeight = 0
    /**
     * Heights counted in the current pass; reaching itemCount ends the pass.
     */
    private var measuredCount = 0
    /**
     * True during the second pass, when every tile is rebound at maxTileHeight and measured again.
     */
    private var refreshing = false

    /**
     * Example: with maxTileHeight 150, every bound tile is set to 150 px; while it is still 0 in
     * the first pass, the tile wraps its content so its natural height can be read.
     */
    private fun applyTileHeight(holder: RecyclerView.ViewHolder) {
        if (maxTileHeight > 0) {
            // If a valid height exists, see that the new tile uses that height
            applyMeasuredHeight(holder)
        } else if (!refreshing) {
            // If not, reset the height to WRAP_CONTENT only if we aren't refreshing
            setWrapContentHeight(holder)
        }
    }

    /**
     * Sets a new tile to have the max measured height, and expands the child view inside the tile to
     * fill its new size
     */
    private fun applyMeasuredHeight(holder: RecyclerView.ViewHolder) {
        // A view with no layout params yet keeps its height; the params are assigned back so the
        // view requests a new layout.
        holder.itemView.layoutParams?.let { params ->
            // Only update height now
            params.height = maxTileHeight
            holder.itemView.layoutParams = params
        }

        // Expand the child to fill the tile
        expandChildToFill(holder)
    }

    /**
     * Sets a new tile to have wrap content height so that all of the content shows
     */
    private fun setWrapContentHeight(holder: RecyclerView.ViewHolder) {
        holder.itemView.layoutParams?.let { params ->
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.itemView.layoutParams = params
        }
    }

    /**
     * Expands the tile's child so it uses all of the space of the tile
     */
    private fun expandChildToFill(holder: RecyclerView.ViewHolder) {
        // Only the first child is stretched; an item view that is not a ViewGroup, or has no
        // children, is left as it is.
        val parent = holder.itemView as? ViewGroup ?: return
        val child = parent.getChildAt(0) ?: return
        child.layoutParams?.let { params ->
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            child.layoutParams = params
        }
    }

    // Expands the tile's child to fill the tile while re-measuring
    private fun expandChildToFillParent(holder: RecyclerView.ViewHolder) {
        // Same stretch as expandChildToFill, done from measureItem during a refresh, after
        // applyTileHeight has already done it once.
        val parent = holder.itemView as? ViewGroup ?: return
        val child = parent.getChildAt(0) ?: return
        child.layoutParams?.let { params ->
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            child.layoutParams = params
        }
    }

    private fun scheduleReveal() {
        // Posted, so the reveal runs in a later main-thread message instead of inside the current
        // call.
        recyclerView?.post { revealRecyclerView() }
    }

    private fun revealRecyclerView() {
        val recyclerView = this.recyclerView ?: return
        // An already visible list has its animator back already, so nothing is redone.
        if (recyclerView.visibility == View.VISIBLE) return

        recyclerView.itemAnimator = savedItemAnimator
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Start or end re-measuring, based on the current state and the new max measured height
     */
    private fun updateRefreshState() {
        // Reached each time measuredCount reaches itemCount. Outside a refresh with a known
        // height, this starts the second pass; inside a refresh, it ends it.
        val heightKnown = maxTileHeight > 0
        if (heightKnown && !refreshing) {
            beginRefresh()
        } else if (refreshing) {
            endRefresh()
        }
    }

    /**
     * Measure the given tile's height, unless a measure is pending
     */
    private fun measureItem(holder: RecyclerView.ViewHolder) {
        // Measuring is skipped when a height is known, no refresh is running and nothing has been
        // counted. restartMeasurement leaves this state when a height is already known, so such
        // binds only apply the stored height.
        if (isMeasurePending()) {
            return
        }

        if (maxTileHeight > 0 && refreshing) {
            expandChildToFillParent(holder)
        }

        // Read the height once the view has been laid out
        postHeightMeasure(holder)
    }

    private fun postHeightMeasure(holder: RecyclerView.ViewHolder) {
        // The height is read in a posted message because it only has a value once the view has
        // been laid out.
        holder.itemView.post { measureItemHeight(holder) }
    }

    private fun measureItemHeight(holder: RecyclerView.ViewHolder) {
        val viewHeight = holder.itemView.height
        // A height of zero is not counted, so a view that is not yet laid out or is empty does not
        // help finish the pass.
        if (viewHeight <= 0) return

        updateMaxHeight(viewHeight)
        measuredCount += 1
        // Example: three tiles of 100, 150 and 120 px make the third read bring measuredCount to 3
        // and maxTileHeight to 150, which starts the refresh. In the refresh each tile reads 150,
        // and the third read ends it. The count is not reset when a refresh ends, so a later
        // single rebind also reaches itemCount and starts another refresh.
        if (measuredCount >= itemCount) {
            updateRefreshState()
        }
    }

    private fun isMeasurePending(): Boolean = maxTileHeight > 0 && !refreshing && measuredCount == 0

    /**
     * End the refresh after measuring is done
     */
    private fun endRefresh() {
        refreshing = false
        // The posted step puts back the animator and shows the list, even if the list is already
        // visible.
        recyclerView?.post {
            recyclerView?.let {
                it.itemAnimator = savedItemAnimator
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Begin the refresh, rebinding every tile so it is measured again
     */
    private fun beginRefresh() {
        refreshing = true
        measuredCount = 0
        // Rebinding every position sends each tile back through onBindViewHolder, where
        // applyTileHeight now sets maxTileHeight.
        notifyItemRangeChanged(0, itemCount)
    }

    private fun updateMaxHeight(viewHeight: Int) {
        if (viewHeight > maxTileHeight) {
            maxTileHeight = viewHeight
        }
    }

    /**
     * Each tile's type code is also its view type: 0 feeling, 1 location, 2 battery, 3 activity.
     */
    override fun getItemViewType(position: Int): Int = tiles[position].type

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this.recyclerView = recyclerView
        // The list stays invisible until the equal-height passes are done, and has no animator, so
        // the resizing rebinds are not animated.
        recyclerView.visibility = View.INVISIBLE
        savedItemAnimator = recyclerView.itemAnimator
        recyclerView.itemAnimator = null

        // Keep all of the views in memory so we don't have to instantiate them an
        // additional time
        recyclerView.setItemViewCacheSize(itemCount)

        // Reset measure state whenever the adapter is attached
        maxTileHeight = 0
        // Reset on every attach, so a newly attached list measures from scratch.
        measuredCount = 0
        refreshing = false
    }

    override fun getItemCount(): Int = tiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Codes outside 0 to 3 get an activity tile. Feeling and activity headers get the callback
        // once, at creation, while battery and location tiles set theirs in bind.
        return when (viewType) {
            0 -> FeelingTileViewHolder(AmbientCareGiverFeelingTileView(parent.context).apply {
                setOnHeaderClickListener(tileCallback)
            })
            1 -> LocationTileViewHolder(AmbientCareGiverLocationTileView(parent.context))
            2 -> BatteryTileViewHolder(AmbientCareGiverBatteryTileView(parent.context))
            3 -> ActivityTileViewHolder(AmbientCareGiverActivityTileView(parent.context).apply {
                setOnHeaderClickListener(tileCallback)
            })
            else -> ActivityTileViewHolder(AmbientCareGiverActivityTileView(parent.context).apply {
                setOnHeaderClickListener(tileCallback)
            })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The height is applied before binding and the read is posted after it, so the read sees
        // the bound content once it is laid out.
        applyTileHeight(holder)
        bindTile(holder, position)
        measureItem(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        // The animator is put back even if the list was never revealed.
        recyclerView.itemAnimator = savedItemAnimator
        this.recyclerView = null
        this.savedItemAnimator = null
    }

    private fun bindTile(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A type outside 0 to 3 binds nothing, and a model whose class does not match its type
        // code throws ClassCastException at the casts.
        when (tiles[position].type) {
            0 -> {
                val model = tiles[position] as AmbientFeelingTileModel
                val holder = holder as FeelingTileViewHolder
                bindFeelingTile(model, holder)
            }
            1 -> {
                val model = tiles[position] as AmbientLocationTileModel
                val holder = holder as LocationTileViewHolder
                bindLocationTile(model, holder)
            }
            2 -> {
                val model = tiles[position] as AmbientBatteryTileModel
                val holder = holder as BatteryTileViewHolder
                bindBatteryTile(model, holder)
            }
            3 -> {
                val model = tiles[position] as AmbientActivityTileModel
                val holder = holder as ActivityTileViewHolder
                bindActivityTile(model, holder)
            }
        }
    }

    /**
     * Clears the pass counters. When a height is already known, later binds skip measuring, keep
     * the stored height, and the list is revealed in a posted message. When no height is known,
     * measuring starts over from the next bind.
     */
    fun restartMeasurement() {
        measuredCount = 0
        refreshing = false
        if (maxTileHeight > 0) {
            scheduleReveal()
        }
    }

    internal fun updateLocationTile(update: (AmbientLocationTileModel) -> Unit) {
        // Only the first location tile is updated; with none, nothing is notified. The model is
        // changed in place and passed as a payload. With no payload-taking onBindViewHolder
        // override, RecyclerView runs the full bind, including the height read.
        val position = tiles.indexOfFirst { it.type == 1 }
        if (position != -1) {
            val model = tiles[position] as AmbientLocationTileModel
            update(model)
            notifyItemChanged(position, model)
        }
    }

    private fun bindActivityTile(
        model: AmbientActivityTileModel,
        holder: ActivityTileViewHolder
    ) {

        // Codes other than 0 to 4 leave the recycled view showing whatever it showed before.
        when (model.errorCode) {
            0 -> {
                holder.activityTile.bindSteps(model.steps, model.movingAverage)
            }
            1 -> {
                holder.activityTile.showNotShared()
            }
            2 -> {
                holder.activityTile.showNoActivityFound()
            }
            3 -> {
                holder.activityTile.showNoActivity()
            }
            4 -> {
                holder.activityTile.showEmptyProgress()
            }
        }
    }

    private fun bindBatteryTile(
        model: AmbientBatteryTileModel,
        holder: BatteryTileViewHolder
    ) {

        val batteryView = holder.batteryTile

        when (model.errorCode) {
            0 -> {
                if (model.isCharging) {
                    batteryView.showCharging(model.level)
                } else {
                    batteryView.showBatteryLevel(model.level)
                }
            }
            1 -> {
                holder.batteryTile.showPendingUpdate()
            }
            2 -> {
                holder.batteryTile.showNoBatteryInfo()
            }
        }

        // The listener is set or cleared on every bind because a recycled holder may still carry
        // the listener from a tile that had history enabled.
        if (model.historyEnabled) {
            batteryView.setOnHeaderClickListener(tileCallback)
        } else {
            // Clear the listener if battery history is not enabled
            batteryView.setOnHeaderClickListener(null)
        }

    }

    private fun bindFeelingTile(
        model: AmbientFeelingTileModel,
        holder: FeelingTileViewHolder
    ) {
        // Statuses 1 to 3 all go to showFeeling with the whole model; any other value changes
        // nothing.
        when (model.feelingEvent.feelingStatus) {
            0 -> {
                holder.feelingTile.showNoReport()
            }
            1, 2, 3 -> {
                holder.feelingTile.showFeeling(model)
            }
        }
    }

    private fun bindLocationTile(
        model: AmbientLocationTileModel,
        holder: LocationTileViewHolder
    ) {

        // This changes the model itself, so later binds of the same model skip loadMap.
        if (holder.locationTile.hasMap()) {
            // The map is already loaded, update the model
            model.dynamicMapReady = true
        }

        // Bind tile callbacks
        holder.locationTile.setTileCallback(
            tileCallback,
            model.historyEnabled,
            model.isPrimaryFenceAssigned
        )

        // Bind the state
        when (model.locationState) {
            LocationState.UNKNOWN, LocationState.PENDING -> {
                holder.locationTile.showPendingUpdate()
            }
            LocationState.PRIVACY_ENABLED -> {
                holder.locationTile.showLocationOff(model.locationStatus)
            }
            LocationState.ERROR -> {
                holder.locationTile.showErrorState(model.locationStatus)
                // The error state returns before the map step, so neither loadMap nor the location
                // details run.
                return
            }
            LocationState.LAST_LOCATION -> {
                holder.locationTile.showLastLocation(
                    model.locationAccuracy,
                    model.displayTime
                )
            }
            LocationState.FENCE_ENTERED, LocationState.FENCE_EXITED -> {
                holder.locationTile.showFenceStatus(
                    model.locationStatus,
                    model.fenceName,
                    model.displayTime
                )
            }
        }

        // Bind the map
        if (model.dynamicMapEnabled) {
            // The first bind loads the map. Details are bound only once dynamicMapReady is true,
            // which bindLocationTile sets when the view already has a map.
            if (!model.dynamicMapReady) {
                holder.locationTile.loadMap()
            } else {
                // Bind the location to the details that we have
                bindLocationDetails(model, holder)
            }
        }
    }

    private fun bindLocationDetails(model: AmbientLocationTileModel, holder: LocationTileViewHolder) {
        when {
            (model.locationState == LocationState.LAST_LOCATION) || (model.lastLocationEnabled && model.locationState.isFenceTransition) -> {

                holder.locationTile.updateUserLocation(
                    model.mapCenterPos,
                    model.locationAccuracy,
                    model.userInfo
                )
            }
            model.locationState.isFenceTransition -> {
                // Show the fence crossing marker
                holder.locationTile.showFenceCrossingMarker(
                    model.locationState,
                    model.mapCenterPos
                )
            }
        }

        if (model.geoFences.isNotEmpty()) {
            // Show the geo-fences on the map
            holder.locationTile.setGeoFences(model.geoFences)
        }

        // The camera is centred on mapCenterPos in every case, even when no marker was drawn.
        holder.locationTile.updateCameraCenter(model.mapCenterPos)
    }
}
