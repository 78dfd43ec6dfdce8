package com.lorvirio.alarmmobile.android.feature.devicesettings.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.BottomSheetItem
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter

/**
 * Adapter to populate the bottom sheet items
 * @param[bottomSheetItems]: Group of bottom sheet items, each with a separate title
 * @param[presenter]: Presenter for settings
 */
internal class BottomSheetItemAdapter(
    private val bottomSheetItems: List<BottomSheetItem>,
    private val presenter: SettingsFrameworkPresenter
) :
    RecyclerView.Adapter<BottomSheetItemViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while parent still
     * provides the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.bottom_sheet_item_layout, parent, false)
        return BottomSheetItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: BottomSheetItemViewHolder, position: Int) {
        // The list is fixed at construction, so every position RecyclerView passes is within its
        // size.
        val bottomSheetItem = bottomSheetItems[position]

        holder.documentTypeTextView.setText(bottomSheetItem.groupName)

        // The listener is reassigned on each bind so that a recycled row opens the group
        // of the item it currently shows.
        holder.mainLayout.setOnClickListener {
            presenter.openGroup(bottomSheetItem.uniqueMobileGroupId)
        }
    }

    override fun getItemCount(): Int {
        return bottomSheetItems.size
    }
}
