/*
 * Lists hour durations as radio buttons and keeps one of them checked. Each holder reports a check
 * to onRadioChecked, which unchecks the remembered button, stores the new position and passes it
 * to the listener. setDurations swaps in a new list and selection, then rebinds every row.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton

import app.resources2.LayoutIds

class CsSystemTestModeDurationAdapter(private val onCheckedListener: DurationSelectListener) :
    RecyclerView.Adapter<DurationViewHolder>(), DurationViewHolder.RadioCheckedListener {

    private var durations = arrayListOf<Int>()
    private var selectedPosition = 0
    /**
     * Set only when the row at selectedPosition is bound, and read first in onRadioChecked.
     */
    private lateinit var lastCheckedRadioButton: RadioButton

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DurationViewHolder =
            DurationViewHolder(parent.context, LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.test_mode_duration_item_layout, parent, false), this)

    override fun onBindViewHolder(holder: DurationViewHolder, position: Int) {
        if (position == selectedPosition) {
            lastCheckedRadioButton = holder.getRadioButton()
        }

        val duration = durations[position]
        holder.bind(duration, position == selectedPosition)
    }

    override fun getItemCount(): Int = durations.size

    override fun onRadioChecked(radioChecked: BrandedRadioButton, position: Int) {
        // Unchecking the old button keeps a single choice, and its holder ignores the change to
        // false.
        lastCheckedRadioButton.isChecked = false
        lastCheckedRadioButton = radioChecked
        selectedPosition = position
        onCheckedListener.onDurationSelected(position)
    }

    /**
     * selectedPosition is expected to index into elements, because only that row binds as checked.
     */
    fun setDurations(elements: ArrayList<Int>, selectedPosition: Int) {
        durations = elements
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    interface DurationSelectListener {
        fun onDurationSelected(position: Int)
    }
}
