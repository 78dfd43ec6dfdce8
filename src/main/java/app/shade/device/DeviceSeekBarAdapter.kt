/*
 * Shows a RecyclerView list of ThermostatSummaryItem rows, each with a name, a level seek bar and
 * two buttons. On each bind the adapter builds a DevicePresenter from the row's item and the
 * shared listener, attaches it and hands it to the DeviceViewHolder. The holder's bind() then
 * reads that presenter's state to fill the views. User input flows back through the listener with
 * the seek bar's current progress: ending a drag reports onProgressChanged, the on button reports
 * onStopTracking and the off button reports onSeekComplete.
 */
package app.shade.device

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.animation.resize.ViewFader
import app.dashboard.items.ThermostatSummaryItem
import app.events.model.IconIds
import app.resources2.StringResources
import app.ui.ViewUtils
import app.ui.binding2.LightsRowBinding
import app.util4.ColorUtils
import com.lorvirio.alarmmobile.android.view.SeekBarPresenter
import com.lorvirio.alarmmobile.android.view.SeekBarView
import shades.SeekBarStyler
import shades.ShadeStatusItems
import ui.adapters.BasePresenter

/**
 * The listener is star-projected here and passed unchanged into each DevicePresenter.
 */
class DeviceSeekBarAdapter(
    private val seekBarChangeListener: SeekBarPresenter.SeekBarChangeListener<*>
) : RecyclerView.Adapter<DeviceSeekBarAdapter.DeviceViewHolder>() {

    /**
     * Only setDevices replaces the list, so every change also rebinds all rows.
     */
    var devices: List<ThermostatSummaryItem> = ArrayList()
        private set

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // The item is read at bindingAdapterPosition rather than the position argument.
        val abstractSceneToggle = devices[holder.bindingAdapterPosition]
        // A new presenter is built on every bind. attach() runs before the holder stores the
        // presenter through setAdapter.
        val devicePresenterABC: BasePresenter<DeviceViewHolder, ThermostatSummaryItem, Int> = DevicePresenter(holder, abstractSceneToggle, seekBarChangeListener)
        devicePresenterABC.attach()
        holder.setAdapter(devicePresenterABC)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val from = LayoutInflater.from(parent.context)
        return DeviceViewHolder(LightsRowBinding.inflate(from, parent, false))
    }

    fun refreshDevice(shadePresentable: ThermostatSummaryItem) {
        // indexOf matches by equals and gives the first equal entry, so the passed item must equal
        // one already in devices. For a list [a, b, c], refreshDevice(b) rebinds only row 1.
        notifyItemChanged(devices.indexOf(shadePresentable))
    }

    fun setDevices(value: List<ThermostatSummaryItem>) {
        devices = value
        // The whole list is swapped, so all rows are redrawn rather than a computed diff.
        notifyDataSetChanged()
    }

    /**
     * Inner class, so its listeners can read the outer adapter's current devices list at click
     * time.
     */
    inner class DeviceViewHolder(private val rowBinding: LightsRowBinding) : RecyclerView.ViewHolder(rowBinding.root), SeekBarView<ThermostatSummaryItem> {
        private val seekBarLabel:  String

        /**
         * Set only through setAdapter; bind() reads it, so it must be set first.
         */
        private lateinit var deviceAdapter: DevicePresenter
        /**
         * Holds the fader started by bindImages so loadImages can stop it.
         */
        private var animator: ViewFader? = null

        /**
         * Glyphs, the label format and the dimmer's description don't depend on the item, so they
         * are set once per holder rather than on each bind.
         */
        init {
            val context = rowBinding.root.context

            seekBarLabel = context.getString(StringResources.seekbar_label)

            val shadeStatusItems = ShadeStatusItems(context)

            rowBinding.lightRowLightGlyph.setImageResource(IconIds.shadesClosedAliasTwo)
            rowBinding.lightRowLightOnButtonGlyph.setImageResource(shadeStatusItems.get(3).icon)
            rowBinding.lightRowLightOffButtonGlyph.setImageResource(shadeStatusItems.get(2).icon)
            rowBinding.lightRowLightDimmer.contentDescription = rowBinding.root.context.getString(StringResources.shade_level)
        }

        private fun onDecreaseClick(
            holder: DeviceViewHolder,
            seekBarChangeListener: SeekBarPresenter.SeekBarChangeListener<ThermostatSummaryItem>,
            adapter: DeviceSeekBarAdapter,
            binding: LightsRowBinding,
            view: View?
        ) {
            // A row being removed or laid out has NO_POSITION, and the click is then dropped
            // instead of indexing devices with -1.
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // The off button reports onSeekComplete with the dimmer's present progress; the
                // click does not change the progress itself.
                seekBarChangeListener.onSeekComplete(adapter.devices[holder.bindingAdapterPosition], binding.lightRowLightDimmer.progress)
            }
        }

        private fun onIncreaseClick(
            holder: DeviceViewHolder,
            seekBarChangeListener: SeekBarPresenter.SeekBarChangeListener<ThermostatSummaryItem>,
            adapter: DeviceSeekBarAdapter,
            binding: LightsRowBinding,
            view: View?
        ) {
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // The on button reports onStopTracking with the dimmer's present progress.
                seekBarChangeListener.onStopTracking(adapter.devices[holder.bindingAdapterPosition], binding.lightRowLightDimmer.progress)
            }
        }

        override fun setAdapter(adapter: BasePresenter<*, *, *>) {
            // The cast means any presenter other than a DevicePresenter throws ClassCastException.
            deviceAdapter = adapter as DevicePresenter
        }

        override fun loadImages() {
            // Stops the fader from the last bindImages call, if one was started; with none,
            // nothing happens.
            if (animator != null) {
                animator!!.stopAnimations(true)
            }
        }

        override fun bind() {
            // isOn decides below whether the dimmer and both buttons are enabled.
            val lightsState = deviceAdapter.isOn

            val compactMode = deviceAdapter.isCompact

            rowBinding.root.contentDescription = deviceAdapter.contentDescription

            // Compact mode shows the side name, dimmer and dimmer label, while non-compact mode
            // shows only the centered name; both names carry the same text.
            rowBinding.lightRowLightName.visibility = if (compactMode) View.VISIBLE else View.GONE
            rowBinding.lightRowLightName.text = deviceAdapter.labelText

            rowBinding.lightRowLightNameCenter.visibility = if (compactMode) View.GONE else View.VISIBLE
            rowBinding.lightRowLightNameCenter.text = deviceAdapter.labelText

            rowBinding.lightRowLightDimmer.visibility = if (compactMode) View.VISIBLE else View.GONE
            ViewUtils.setViewEnabled(rowBinding.lightRowLightDimmer, lightsState)
            rowBinding.lightRowLightDimmer.progress = deviceAdapter.getProgress()
            SeekBarStyler.applyProgressStyle(
                rowBinding.root.context,
                rowBinding.lightRowLightDimmer,
                deviceAdapter.isDarkMode()
            )

            rowBinding.lightRowLightDimmerLabel.visibility = if (compactMode) View.VISIBLE else View.GONE
            // The saved format gets the presenter's progress. With a format such as "%d%%",
            // progress 40 gives "40%".
            val format = String.format(seekBarLabel, deviceAdapter.getProgress())
            rowBinding.lightRowLightDimmerLabel.text = format
            ViewUtils.setViewEnabled(rowBinding.lightRowLightOnButton, lightsState)

            // Background, glyph tint and description for each button come from the presenter on
            // every bind.
            rowBinding.lightRowLightOnButton.setBackgroundResource(deviceAdapter.getOnBackgroundRes())
            ColorUtils.setDrawableTint(rowBinding.lightRowLightOnButtonGlyph, deviceAdapter.getOnTintColor())
            rowBinding.lightRowLightOnButton.contentDescription = deviceAdapter.getOnDescription()

            ViewUtils.setViewEnabled(rowBinding.lightRowLightOffButton, lightsState)
            rowBinding.lightRowLightOffButton.setBackgroundResource(deviceAdapter.getOffBackgroundRes())
            ColorUtils.setDrawableTint(rowBinding.lightRowLightOffButtonGlyph, deviceAdapter.getOffTintColor())
            rowBinding.lightRowLightOffButton.contentDescription = deviceAdapter.getOffDescription()
        }

        fun getView(): View {
            return rowBinding.root
        }

        override fun bindImages() {
            // A fresh fader wraps the shade glyph on each call and replaces the stored one.
            val dimmerGlyphFader: ViewFader = ViewFader(rowBinding.lightRowLightGlyph)
            dimmerGlyphFader.startAnimations()
            animator = dimmerGlyphFader
        }

        /**
         * Wires the dimmer and both buttons to the given listener; each handler finds its item by
         * the holder's current position when it fires.
         */
        override fun setSeekBarChangeListener(listener: SeekBarPresenter.SeekBarChangeListener<ThermostatSummaryItem>) {
            val seekbarAdapter = this
            // Captured so the click handlers index the adapter's live devices list, not a copy
            // taken at setup.
            val rowAdapter = this@DeviceSeekBarAdapter

            rowBinding.lightRowLightDimmer.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only user drags update the label; programmatic changes are shown by bind()
                    if (fromUser) {
                        val progressLabel = rowBinding.lightRowLightDimmerLabel
                        val format = String.format(seekBarLabel, progress)
                        progressLabel.text = format
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Only the final progress is reported, once the drag ends; the item is looked
                    // up by bindingAdapterPosition.
                    val position = this@DeviceViewHolder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onProgressChanged(rowAdapter.devices[position], seekBar.progress)
                    }
                }
            })

            // Clicking the on button goes to onIncreaseClick, which reports onStopTracking.
            rowBinding.lightRowLightOnButton.setOnClickListener { view: View? -> onIncreaseClick(seekbarAdapter, listener, rowAdapter, rowBinding, view) }
            // Clicking the off button goes to onDecreaseClick, which reports onSeekComplete.
            rowBinding.lightRowLightOffButton.setOnClickListener { view: View? -> onDecreaseClick(seekbarAdapter, listener, rowAdapter, rowBinding, view) }
        }
    }
}
