/*
 * Binds an hour count to a radio button in a RecyclerView row. When the button becomes checked, it
 * reports the button and the row's current adapter position to the listener.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.ui.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton

class DurationsViewHolder(private val context: Context, itemView: View, private val checkListener: OnRadioButtonCheckListener) : RecyclerView.ViewHolder(itemView) {

    var durationRadioButton: BrandedRadioButton = itemView.findViewById(R.id.duration_radio_button)
        private set

    fun bind(duration: Int, isChecked: Boolean) {
        durationRadioButton.isChecked = isChecked
        // The duration is both the plural quantity and the format argument, so 1 picks the
        // singular hour form and 3 the plural one.
        durationRadioButton.text = context.resources.getQuantityString(R.plurals.hour_duration, duration, duration)

        // Each bind replaces the previous listener. Unchecking calls nothing.
        durationRadioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The position is read when the check happens, so it reflects where the row is at
                // that moment.
                checkListener.onRadioChecked(buttonView as BrandedRadioButton, bindingAdapterPosition)
            }
        }
    }

    interface OnRadioButtonCheckListener {
        fun onRadioChecked(button: BrandedRadioButton?, position: Int)
    }
}
