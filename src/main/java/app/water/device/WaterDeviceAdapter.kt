package app.water.device

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util4.setDrawableTint
import app.water.list.WaterDevice
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.SensorsRowBinding

/**
 * The water card's device rows (sensors and sump pumps): each shows the device's icon in its
 * status colour, its name and its status text. Assigning items does not refresh the list; the
 * caller dispatches the changes.
 */
class WaterDeviceAdapter : RecyclerView.Adapter<WaterDeviceAdapter.WaterDeviceViewHolder>() {

    var items: List<WaterDevice> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaterDeviceViewHolder =
        WaterDeviceViewHolder(
            SensorsRowBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.sensors_row, parent, false))
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: WaterDeviceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class WaterDeviceViewHolder(private val binding: SensorsRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(device: WaterDevice) {
            binding.sensorCheckBox.visibility = View.GONE
            binding.sensorGlyph.setImageResource(device.icon)
            binding.sensorGlyph.setDrawableTint(device.count)
            binding.sensorName.text = device.title
            binding.sensorStatusPrimary.text = device.description
            binding.sensorStatusSecondary.visibility = View.GONE
        }
    }
}
