/*
 * Shows a list of open/close devices as checkable rows and keeps each row's checked flag on its
 * presentable, not only in the view. The constructor registers the adapter with the
 * MultiDeviceView, which then reads the combined state of the checked devices through getState and
 * redraws when updateView is called. Row clicks flip the model flag and notify the optional
 * listener, while setDevicesList carries checked flags over to a replacement list by device id.
 * Selection queries, the shortcut check and uncheckAllDevices all read or write those same flags.
 */
package com.lorvirio.alarmmobile.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.databinding.DeviceCheckboxRowBinding
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.OpenCloseDevicePresentable
import com.lorvirio.alarmmobile.android.view.MultiDeviceView
import com.lorvirio.alarmmobile.android.view.StateAdapter
import com.lorvirio.alarmmobile.android.view.wrapper.ProgressPulseAnimationWrapper
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils

class CheckBoxItemRecyclerViewAdapter<P : OpenCloseDevicePresentable<*, *>>(
    private val multiDeviceView: MultiDeviceView,
    private var openCloseDevicePresentables: ArrayList<P>,
    private val clickListener: BasicSingleMultiViewClickListener?
) : RecyclerView.Adapter<CheckBoxItemRecyclerViewAdapter<P>.ViewHolder>(),
    StateAdapter<MultiDeviceView, Int> {

    init {
        // Registration runs during construction, so the view can hold this adapter before any list
        // is bound.
        multiDeviceView.setAdapter(this)
    }

    /**
     * Get User Selected Devices
     */
    fun getSelectedDevicesIds(): ArrayList<Int> = ArrayList(getSelectedDevicesPresentables().map { it.id })

    private fun getSelectedDevicesPresentables(): ArrayList<P> = ArrayList(openCloseDevicePresentables.filter { it.isChecked })

    // True when every checked device has status 3 or 2.
    fun getSelectedDeviceStateAllOpenOrClosed(): Boolean = openCloseDevicePresentables.all {
        // Unchecked devices pass the test, so the result is also true when nothing is checked.
        !it.isChecked ||
            it.deviceStatus == 3 ||
            it.deviceStatus == 2
    }

    /**
     * This swaps the list without notifying the RecyclerView, so rows keep showing old data until
     * the view is refreshed.
     */
    fun setDevicesList(openCloseDevicePresentables: ArrayList<P>) {
        // An empty current list leaves the new list's flags as they came in.
        if (this.openCloseDevicePresentables.isNotEmpty()) {
            copyPresentablesCheckedState(this.openCloseDevicePresentables, openCloseDevicePresentables)
        }

        this.openCloseDevicePresentables = openCloseDevicePresentables
    }

    /**
     * Matching is by id. A new item with no old match keeps its own flag, and old items missing
     * from the new list are dropped.
     */
    private fun copyPresentablesCheckedState(existingPresentables: ArrayList<P>, newPresentables: ArrayList<P>) {
        newPresentables.forEach { newPresentable ->
            existingPresentables.find {
                it.id == newPresentable.id
            }?.let {
                newPresentable.isChecked = it.isChecked
            }
        }
    }

    inner class ViewHolder(binding: DeviceCheckboxRowBinding) : RecyclerView.ViewHolder(binding.root) {
        val row: LinearLayout = binding.root
        val deviceCheckBox: CheckBox = binding.checkBox
        val deviceCheckBoxName: TextView = binding.deviceName
        val deviceStatus: TextView = binding.deviceStatusText
        val deviceStatusGlyph: ImageView = binding.deviceStatusIcon
        val deviceErrorGlyph: ImageView = binding.insecureGlyph
        val deviceWarningText: TextView = binding.insecureWarningText
        /**
         * Each holder owns its animation, so starting or clearing it affects only this row.
         */
        private val animation = ProgressPulseAnimationWrapper()

        fun startPolling() {
            animation.startPolling(deviceStatusGlyph, deviceStatus)
        }

        fun clearPolling() {
            animation.clearPolling(true)
        }
    }

    interface BasicSingleMultiViewClickListener {
        fun onDeviceChecked()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DeviceCheckboxRowBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is looked up by bindingAdapterPosition, not the position parameter.
        val openCloseDeviceStatusPresentable = openCloseDevicePresentables[holder.bindingAdapterPosition]
        // Status 13 hides and disables the checkbox, swaps the status glyph for the error glyph,
        // and shows the warning text.
        val hasSignalError = openCloseDeviceStatusPresentable.deviceStatus == 13

        // INVISIBLE keeps the checkbox's space so names stay aligned, unlike the GONE used for the
        // status glyph.
        holder.deviceCheckBox.visibility = when (hasSignalError) {
            true -> View.INVISIBLE
            else -> View.VISIBLE
        }

        holder.deviceCheckBox.isEnabled = !hasSignalError
        // Recycled rows must be reset from the model, or they would show the previous item's
        // check.
        holder.deviceCheckBox.isChecked = openCloseDeviceStatusPresentable.isChecked

        holder.deviceStatusGlyph.visibility = when (hasSignalError) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        holder.deviceStatusGlyph.setImageResource(openCloseDeviceStatusPresentable.icon)
        BaseBrandingUtils.setImageViewTint(holder.deviceStatusGlyph, openCloseDeviceStatusPresentable.deviceStatusColor)

        holder.deviceErrorGlyph.visibility = when (hasSignalError) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        holder.deviceCheckBoxName.text = openCloseDeviceStatusPresentable.deviceDescription
        holder.deviceStatus.text = openCloseDeviceStatusPresentable.deviceStatusDescription
        holder.deviceStatus.setTextColor(openCloseDeviceStatusPresentable.deviceStatusDescriptionColor)

        holder.deviceWarningText.visibility = when (hasSignalError) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        holder.row.setOnClickListener {
            // A disabled checkbox (status 13) makes the row ignore taps. Otherwise the view and
            // the model flag flip together so they stay in step.
            if (holder.deviceCheckBox.isEnabled) {
                holder.deviceCheckBox.toggle()
                openCloseDeviceStatusPresentable.isChecked = !openCloseDeviceStatusPresentable.isChecked
                clickListener?.onDeviceChecked()
            }
        }

        // Both branches are needed because holders are recycled, and a reused row must stop a
        // pulse started for an earlier item.
        when (openCloseDeviceStatusPresentable.isMiteRa) {
            true -> holder.startPolling()
            else -> holder.clearPolling()
        }
    }

    override fun getItemCount() = openCloseDevicePresentables.size

    fun updateView() {
        multiDeviceView.update()
    }

    /**
     * With no checked devices, commonState falls back to 0. For example, statuses [2, 2] give 2,
     * while [2, 3] give 0.
     */
    override fun getState(): Int? {
        val checkedDevices = openCloseDevicePresentables.filter { it.isChecked }

        // Get the common state of the selected devices.
        val commonState = checkedDevices.firstOrNull()?.deviceStatus ?: 0

        // If all selected devices have the same state then return this shared state. Otherwise, return 0.
        val areAnySharedStatesDifferent = checkedDevices.any { commonState != it.deviceStatus }
        if (areAnySharedStatesDifferent) {
            return 0
        }

        return commonState
    }

    fun uncheckAllDevices() {
        for (device in openCloseDevicePresentables) {
            device.isChecked = false
        }
    }

    /**
     * Checks the device with this id and returns true if it exists. Other devices' flags are left
     * as they are.
     */
    fun validateShortcut(id: Int): Boolean {
        val checkbox = openCloseDevicePresentables.firstOrNull { it.id == id }
        checkbox?.isChecked = true
        return checkbox != null
    }

    /**
     * Item ids are the device ids, so they stay the same when the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return openCloseDevicePresentables[position].id.toLong()
    }
}
