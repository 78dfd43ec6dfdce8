/*
 * Binds one duration row to a radio button labelled with a plural hours string. When the button
 * becomes checked, it reports the button and the row's adapter position to the listener.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.ui.view

import android.content.Context
import android.view.View
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton

import app.resources2.PluralIds
import app.resources2.ViewIds

class DurationViewHolder(private val context: Context, itemView: View, private val checkListener: RadioCheckedListener) : RecyclerView.ViewHolder(itemView) {

    private val radioButton = itemView.findViewById<BrandedRadioButton>(ViewIds.duration_radio_button)

    fun bind(duration: Int, checked: Boolean) {
        radioButton.isChecked = checked
        // duration serves as both the plural quantity and the number shown, so 4 selects the
        // plural form for 4 and fills in 4.
        radioButton.text = context.resources.getQuantityString(PluralIds.hour_duration, duration, duration)
        radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            onRadioCheckedChanged(this, buttonView, isChecked )
        }
    }

    private fun onRadioCheckedChanged(holder: DurationViewHolder, buttonView: CompoundButton, isChecked: Boolean) {
        // Only checks are forwarded, so the uncheck the adapter applies to the previous button is
        // dropped here.
        if (isChecked) {
            // bindingAdapterPosition is read at click time, not saved at bind time.
            holder.checkListener.onRadioChecked(buttonView as BrandedRadioButton, holder.bindingAdapterPosition)
        }
    }

    fun getRadioButton() = radioButton

    interface RadioCheckedListener {
        fun onRadioChecked(radioChecked: BrandedRadioButton, position: Int)
    }
}
