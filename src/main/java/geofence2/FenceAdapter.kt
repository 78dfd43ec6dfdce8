/*
 * Recycler adapter that lists geofences, with an optional location-services header at position 0.
 * While the header is shown, the item count and every position shift by one, so fence rows map to
 * items[position - 1]. updateFences, setItemsEnabled and setShowMockButton store their state and
 * refresh every row. updateMockHeader inserts, removes or rebinds only the header row. Row taps
 * and mock-button taps go to the two listeners passed to the constructor.
 */
package geofence2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.geofence.GeoFenceItem

import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources

import app.ui.binding2.PlacesItemRowBinding
import app.ui.binding2.ServicesDisabledHeaderBinding

import location.MapRadiusUtils

/**
 * isMetric is read on each bind to format the radius label, and nothing in this class changes it.
 */
class FenceAdapter(private var isMetric: Boolean, onGeoFenceClickListener: FenceColorClickListener, onMockFenceCrossingListener: FenceMockCrossingListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * updateFences replaces this with the caller's list reference as a whole.
     */
    private var items: ArrayList<GeoFenceItem> = ArrayList()
    private val clickListener = onGeoFenceClickListener
    private val crossingListener = onMockFenceCrossingListener
    /**
     * When true, entry fences get the commercial icon instead of the home icon.
     */
    private var isCommercial = false
    private var showMockButton = false
    /**
     * getItemCount, getItemViewType and both bind paths read this offset, so it changes only in
     * updateMockHeader, next to the matching insert or remove notification.
     */
    private var mockHeaderShown = false
    private var mockMode = false
    private var itemsEnabled = true

    fun updateFences(isCommercial: Boolean, items: ArrayList<GeoFenceItem>, showMockButton: Boolean){
        this.items = items
        this.isCommercial = isCommercial
        this.showMockButton = showMockButton
        notifyDataSetChanged()
    }

    /**
     * Inserts or removes the header only when its visibility changes. mockMode is recorded only
     * when the header is shown.
     */
    fun updateMockHeader(show: Boolean, mockMode: Boolean = false){
        if(mockHeaderShown != show){
            mockHeaderShown = show
            if(show){
                this.mockMode = mockMode
                notifyItemInserted(0)
            }else{
                notifyItemRemoved(0)
            }
        }else{
            // If the header is already shown but the mode differs, only row 0 is rebound so its
            // info text switches.
            if(show && this.mockMode != mockMode){
                this.mockMode = mockMode
                notifyItemChanged(0)
            }
        }
    }

    /**
     * Rows take no taps while disabled (the places screen disables them while a mock runs).
     */
    fun setItemsEnabled(enabled: Boolean){
        itemsEnabled = enabled
        notifyDataSetChanged()
    }

    fun setShowMockButton(showMockButton: Boolean){
        this.showMockButton = showMockButton
        notifyDataSetChanged()
    }

    /**
     * Example: 4 fences with the header shown gives 5 rows.
     */
    override fun getItemCount(): Int = items.size + (if (mockHeaderShown) 1 else 0)

    override fun getItemViewType(position: Int): Int {
        // View type 0 is the header and 1 is a fence row, and onCreateViewHolder relies on these
        // same numbers.
        return if(mockHeaderShown && position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is FenceViewHolder){
            // Removes the header offset, e.g. position 3 with the header shown binds items[2].
            val adjustedPosition = if(mockHeaderShown) position - 1 else position
            holder.bindFence(items[adjustedPosition])
        }else if(holder is MockHeaderViewHolder){
            holder.updateInfoText(mockMode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == 0){
            MockHeaderViewHolder(ServicesDisabledHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }else {
            FenceViewHolder(PlacesItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    }

    inner class FenceViewHolder(private val itemBinding: PlacesItemRowBinding) : RecyclerView.ViewHolder(itemBinding.root){
        fun bindFence(fenceItem: GeoFenceItem){
            itemBinding.apply {
                fenceName.text = fenceItem.fenceName
                fenceRadius.text = MapRadiusUtils.formatRadiusLabel(fenceItem.insideRadiusMeters.toDouble(), isMetric, itemView.context)
                geoFenceIcon.setImageResource(
                    if(fenceItem.isEntryFence && isCommercial){
                        DrawableResources.icn_scenes_commercial_open
                    }else if(fenceItem.isEntryFence){
                        DrawableResources.icn_thermostat_home
                    }else{
                        DrawableResources.icn_location
                    }
                )
                // The position is worked out again here to pick the icon color, so a fence's color
                // follows its place in the list.
                val position = if(mockHeaderShown) {
                    bindingAdapterPosition - 1
                } else {
                    bindingAdapterPosition
                }
                // Colors cycle through the ten-entry table, e.g. index 12 uses 12 % 10 = 2, the
                // third color.
                val fenceColor = fenceColors[position % fenceColors.size]
                geoFenceIcon.setColorFilter(itemView.context.getColor(fenceColor))
                // A disabled layout and button ignore taps while itemsEnabled is false, though
                // their click listeners stay attached.
                layout.isEnabled = itemsEnabled
                mockButton.isEnabled = itemsEnabled
                layout.setOnClickListener {
                    // The listener receives the color filter that was set on the icon just above.
                    clickListener.onFenceColorClick(fenceItem, geoFenceIcon.colorFilter)
                }
                // Visibility is set in both branches because rows are recycled, and the button's
                // click listener is attached only when it is visible.
                if(showMockButton){
                    mockButton.visibility = View.VISIBLE
                    mockButton.setOnClickListener {
                        crossingListener.onMockCrossing(fenceItem)
                    }
                }else{
                    mockButton.visibility = View.GONE
                }
            }
        }
    }

    class MockHeaderViewHolder(private val binding: ServicesDisabledHeaderBinding) : RecyclerView.ViewHolder(binding.root){
        fun updateInfoText(mockMode: Boolean){
            binding.apply {
                // The header shows different info text while mock mode is on.
                infoText.setText(
                    if(mockMode) StringResources.enable_location_services_info_for_mocking
                    else StringResources.enable_location_services_info
                )
            }
        }
    }

    companion object {

        /**
         * Ten color resource IDs, picked by list position modulo the list size.
         */
        val fenceColors: ArrayList<Int> = arrayListOf(
            ColorResources.color_fence_1, ColorResources.color_fence_2, ColorResources.color_fence_3, ColorResources.color_fence_4, ColorResources.color_fence_5, ColorResources.color_fence_6, ColorResources.color_fence_7, ColorResources.color_fence_8, ColorResources.color_fence_9, ColorResources.color_fence_10
        )

    }
}
