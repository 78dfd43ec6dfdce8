package app.thermostat4

import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources2.DrawableResources
import app.ui.binding2.TempSensorItemBinding
import app.viewholders.BindableViewHolder
import app.viewholders.ItemClickListener
import app.viewholders.ItemListAdapter
import com.lorvirio.alarmmobile.feature.thermostat.presenter.TempSensorRecyclerViewPresentable

/**
 * Adapter for the temperature sensor list.
 */
internal class TempSensorAdapter(listener: ItemClickListener<TempSensorRecyclerViewPresentable?>?) :
    ItemListAdapter<TempSensorRecyclerViewPresentable, TempSensorAdapter.ViewHolder, ItemClickListener<TempSensorRecyclerViewPresentable?>?>(
        listener
    ) {
    // Create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // Passing parent gives the row its layout params; attaching is left to the list, so false
        // here.
        val sensorName = TempSensorItemBinding.inflate(inflater, parent, false)
        return ViewHolder(sensorName)
    }

    /**
     * Allows mapping of re-usable view components to a new set of data.
     *
     * @param viewBinding the view binding of the item
     */
    class ViewHolder(private val viewBinding: TempSensorItemBinding) :
        BindableViewHolder<TempSensorRecyclerViewPresentable, ItemClickListener<TempSensorRecyclerViewPresentable?>?>(
            viewBinding.root
        ) {
        override fun bind(
            item: TempSensorRecyclerViewPresentable,
            listener: ItemClickListener<TempSensorRecyclerViewPresentable?>?
        ) {
            // Replace the contents of the view with that element
            viewBinding.sensorName.text = item.name
            // Set on every bind so a reused row reports the item it now shows, not an earlier one.
            viewBinding.brandedCheckBox.setOnClickListener {
                listener?.onItemClicked(item)
            }
            // Setting isChecked does not fire the click listener, so binding never reports a
            // click.
            viewBinding.brandedCheckBox.isChecked = item.checked
            viewBinding.currentTemperature.text = item.currentTemp

            // assign drawable based on whether its a thermostat
            if (item.isThermostat) {
                // Both branches set an image, so a recycled row never keeps the other glyph.
                viewBinding.sensorTypeGlyph.setImageResource(DrawableResources.icn_thermostat)
            } else {
                viewBinding.sensorTypeGlyph.setImageResource(DrawableResources.icn_remote_temperature)
            }
        }
    }
}
