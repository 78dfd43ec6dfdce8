/*
 * Lists scanned cameras in a RecyclerView and lets the user pick one. ListAdapter diffs submitted
 * lists with CameraScanDiffCallback. onCreateViewHolder inflates a row, and onBindViewHolder binds
 * it with its selection state and attaches a click handler. A click stores the position in
 * selectedPosition, redraws every row and passes the item to clickListener. When the list holds a
 * single item, that row is always drawn as selected and is reported to the listener each time it
 * is bound. Every row loads the same imageUrl.
 */
package app.camera.install

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.resources2.DrawableResources
import app.ui.databinding.BleDeviceListItemBinding
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.CameraScanResult
import com.bumptech.glide.Glide

class CameraScanAdapter(
    private val context: Context,
    private val imageUrl: String,
    private val clickListener: CameraScanClickListener,
) : ListAdapter<CameraScanResult, CameraScanAdapter.CameraScanViewHolder>(CameraScanDiffCallback()) {
    companion object {
        /**
         * The ranges are half-open because the code uses `until`. Strong covers -49 to 0, and good
         * covers -65 to -50. Any other value, including 1 or more, falls to weak.
         */
        private const val STRONG_SIGNAL_THRESHOLD_START = -49
        private const val STRONG_SIGNAL_THRESHOLD_END = 1
        private const val GOOD_SIGNAL_THRESHOLD_START = -65
        private const val GOOD_SIGNAL_THRESHOLD_END = -49
    }

    /**
     * -1 matches no adapter position, so no row is highlighted unless the list has exactly one
     * item.
     */
    var selectedPosition = -1

    /**
     * Returns a drawable id and a color resource id. For example, rssi -55 falls in the good range
     * and gives the good icon in green. An rssi of -70 gives the weak icon in red.
     */
    private fun resolveSignalStyle(
        signalStrength: Int,
    ): Pair<Int, Int> = when (signalStrength) {
        in STRONG_SIGNAL_THRESHOLD_START until STRONG_SIGNAL_THRESHOLD_END -> DrawableResources.icn_bluetooth_strength_strong to
            ColorRes.adc_accent_green
        in GOOD_SIGNAL_THRESHOLD_START until GOOD_SIGNAL_THRESHOLD_END -> DrawableResources.icn_bluetooth_strength_good to
            ColorRes.adc_accent_green
        else -> DrawableResources.icn_bluetooth_strength_weak to
            ColorRes.adc_accent_red
    }

    inner class CameraScanViewHolder(
        private val binding: BleDeviceListItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set only inside bind(). onBindViewHolder reads it after bind(), so bind must run first
         * or the lateinit access throws.
         */
        lateinit var row: ConstraintLayout
        private lateinit var signalStrengthOverlay: ImageView
        private lateinit var bleDeviceName: TextView
        private lateinit var bleDeviceIdentifier: TextView
        private lateinit var bleDeviceImage: ImageView

        fun bind(
            currentScannedBleDevice: CameraScanResult,
            isSelected: Boolean,
        ) {
            // All view fields are reassigned from the binding on every bind, so a recycled holder
            // always points at its own views.
            row = binding.scannedBleDevice
            bleDeviceName = binding.deviceName
            bleDeviceIdentifier = binding.deviceIdentifier
            bleDeviceImage = binding.deviceImage
            signalStrengthOverlay = binding.icnSignalStrength

            if (isSelected) {
                row.setBackgroundResource(DrawableResources.ble_multiple_device_list_selected_item_background)
            } else {
                row.setBackgroundResource(DrawableResources.ble_multiple_device_list_item_background)
            }

            // Signal strength
            val signalStrength = currentScannedBleDevice.rssi
            val signalStyle = resolveSignalStyle(
                signalStrength = signalStrength,
            )
            signalStrengthOverlay.run {
                setImageResource(signalStyle.first)
                // The pair's second value is a resource id, so it is resolved to a color int
                // before it tints the icon.
                setColorFilter(androidx.core.content.ContextCompat.getColor(context, signalStyle.second))
            }

            // Device name
            bleDeviceName.text = currentScannedBleDevice.cameraName

            // Device identifier
            bleDeviceIdentifier.text = currentScannedBleDevice.cameraMac

            // Device image
            Glide.with(context)
                .load(imageUrl)
                .into(bleDeviceImage)
        }
    }

    /**
     * Receives the chosen scan result, either on a row click or when a single-item list is bound.
     */
    interface CameraScanClickListener {
        fun onDeviceSelected(selectedBleDevice: CameraScanResult)
    }

    private fun notifyListener(selectedItem: CameraScanResult) {
        clickListener.onDeviceSelected(selectedItem)
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previously selected row loses its highlight
     * and the new one gains it.
     */
    private fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: CameraScanViewHolder,
        position: Int,
    ) {
        val item = getItem(position)

        // Bind the item
        holder.bind(item, selectedPosition == position || itemCount == 1)

        // Default to a single camera
        if (itemCount == 1) currentList.firstOrNull()?.let { notifyListener(it) }

        // Add click listener
        holder.row.setOnClickListener {
            // Uses the row's current position in the adapter.
            val currentPosition = holder.bindingAdapterPosition
            // The position is read at click time rather than captured at bind, because rows can
            // move after a diff. NO_POSITION means the holder is no longer bound to an item, so
            // the click is ignored.
            if (currentPosition != RecyclerView.NO_POSITION) {
                updateSelectedPosition(currentPosition)
                notifyListener(getItem(currentPosition))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CameraScanViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BleDeviceListItemBinding.inflate(
            inflater,
            parent,
            false,
        )
        // The row is inflated with attachToParent false because RecyclerView attaches item views
        // itself.
        return CameraScanViewHolder(binding)
    }
}
