/*
 * Binds TempSensorRecyclerViewPresentable items to rows inflated from TempSensorItemBinding, with
 * BaseRecyclableItemsAdapter holding the click listener. Each row shows the sensor name, the
 * current temperature, a checkbox set from item.checked and a glyph that tells thermostats from
 * remote sensors. Tapping the checkbox passes the bound item to the listener.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.TempSensorItemBinding
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter.BaseRecyclableItemViewHolder
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter.BaseRecyclableItemsAdapter
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter.OnRecyclerViewClickListener
import com.lorvirio.alarmmobile.feature.thermostat.presenter.TempSensorRecyclerViewPresentable

class TempSensorRecyclerViewAdapter(
    listener: OnRecyclerViewClickListener<TempSensorRecyclerViewPresentable>
) : BaseRecyclableItemsAdapter<TempSensorRecyclerViewPresentable, TempSensorRecyclerViewAdapter.PairedTempSensorViewHolder, OnRecyclerViewClickListener<TempSensorRecyclerViewPresentable>>(listener) {
    /**
     * The view type i is ignored, so every row uses the same layout; attachToParent is false
     * because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PairedTempSensorViewHolder {
        return PairedTempSensorViewHolder(
            TempSensorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class PairedTempSensorViewHolder(private val viewBinding: TempSensorItemBinding) :
        BaseRecyclableItemViewHolder<TempSensorRecyclerViewPresentable, OnRecyclerViewClickListener<TempSensorRecyclerViewPresentable>>(viewBinding.root) {

        override fun onBind(
            item: TempSensorRecyclerViewPresentable,
            listener: OnRecyclerViewClickListener<TempSensorRecyclerViewPresentable>?
        ) {
            viewBinding.sensorName.text = item.name

            // A click only passes on the bound item and does not change item.checked here, so the
            // shown state follows item.checked on the next bind; with a null listener the click
            // reports nothing.
            viewBinding.brandedCheckBox.setOnClickListener {
                listener?.onItemClicked(item)
            }
            // Setting isChecked from code does not fire the click listener, so rebinding a
            // recycled row reports no click.
            viewBinding.brandedCheckBox.isChecked = item.checked

            viewBinding.currentTemperature.text = item.currentTemp

            // Both branches set the glyph, so a recycled row never keeps the previous item's icon.
            if (item.isThermostat) {
                // Show thermostat glyph here
                viewBinding.sensorTypeGlyph.setImageResource(R.drawable.icn_thermostat)
            } else {
                // Show remote temp sensor glyph here
                viewBinding.sensorTypeGlyph.setImageResource(R.drawable.icn_remote_temperature)
            }
        }
    }
}
