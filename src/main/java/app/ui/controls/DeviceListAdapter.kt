/*
 * Binds checkable device rows into a MultiDeviceView and keeps each item's check state in its
 * isCollapsed flag. The adapter registers itself with the view when it is built. updateDevices
 * swaps in a new list and carries checks over by id; callers then call refreshView to redraw.
 * Selection queries read only the checked items. A row click either reports a malfunction or flips
 * the check and notifies the listener.
 */
package app.ui.controls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ambient.data.SystemGroupStoreDelegate
import app.animation.resize.FadeController
import app.model2.MenuItem2
import app.permissions.gates.MobileOfflineStatusGate
import app.ui.binding2.DeviceCheckboxRowBinding
import app.ui.card.ToggleCardItem
import app.util4.ColorUtils
import com.lorvirio.alarmmobile.android.view.MultiDeviceView
import ui.adapters.DeviceAdapterContract

/**
 * Adapter for the checkable device rows shown in a [MultiDeviceView].
 */
class DeviceListAdapter<P : ToggleCardItem<*, *>>(
    private val multiDeviceView: MultiDeviceView,
    openCloseDevicePresentables: ArrayList<P>,
    private val clickListener: DeviceClickListener?,
) : RecyclerView.Adapter<DeviceListAdapter<P>.DeviceViewHolder>(), DeviceAdapterContract<MultiDeviceView, Int> {

    /**
     * Current items, replaced whole by updateDevices; every query and bind reads from this list.
     */
    private var devices: ArrayList<P> = openCloseDevicePresentables

    interface DeviceClickListener {
        fun onMalfunctionDeviceClicked(deviceInMalfunction: MenuItem2)
        fun onSelectionChanged()
    }

    init {
        // Registers this adapter with the view during construction, so no separate hookup call is
        // needed.
        multiDeviceView.setAdapter(this)
    }

    private fun restoreCheckedState(
        oldCheckedList: ArrayList<P>,
        newPresentableList: ArrayList<P>,
    ) {
        // For each new item whose id is found in the old list, copies the old checked flag. New
        // items without a match keep their own flag. With duplicate old ids, the first match wins.
        newPresentableList.forEach { newEntry ->
            val matchingOldItem = oldCheckedList.find { it.id == newEntry.id }
            matchingOldItem?.let { newEntry.isCollapsed = it.isCollapsed }
        }
    }

    private fun checkedDevices() = ArrayList(this.devices.filter { it.isCollapsed })

    /**
     * Ids of the checked items, in list order, as a new list on each read.
     */
    val checkedDeviceIds: ArrayList<Int>
        get() = ArrayList(checkedDevices().map { it.id })

    inner class DeviceViewHolder(binding: DeviceCheckboxRowBinding) : RecyclerView.ViewHolder(binding.root) {
        val rowLayout: LinearLayout = binding.root
        val checkBox: CheckBox = binding.checkBox
        val nameText: TextView = binding.deviceName
        val statusText: TextView = binding.deviceStatusText
        val statusIcon: ImageView = binding.deviceStatusIcon
        val insecureGlyph: ImageView = binding.insecureGlyph
        val insecureWarningText: TextView = binding.insecureWarningText
        val issueIcon: ImageView = binding.issueIcon

        private val animationHelper = FadeController()

        fun resetAnimation() = animationHelper.stop(true)

        fun startAnimation() = animationHelper.fadeImageAndText(statusIcon, statusText)
    }

    /**
     * Every checked item must have model 3 or 2, and unchecked items are skipped. An empty list,
     * or one with no checks, also gives true. Example: checked models [3, 2] give true, while [3,
     * 1] give false at the second item.
     */
    fun areAllCheckedNormal(): Boolean {
        if (devices.isEmpty())
            return true

        for (device in devices) {
            if (!device.isCollapsed) continue
            if (!(device.getModel() == 3 || device.getModel() == 2)) return false
        }
        return true
    }

    /** True when some device is on: model 3 or 2, as a single device counts it. */
    fun isAnyDeviceOn(): Boolean = devices.any { it.getModel() == 3 || it.getModel() == 2 }

    fun containsDevice(deviceId: Int): Boolean = devices.any { it.id == deviceId }

    /**
     * Returns the model shared by all checked items. It returns 0 when none is checked or when any
     * checked model differs from the first. Example: [3, 3] gives 3, while [3, 2] gives 0 at the
     * second item.
     */
    override fun getCommonState(): Int {
        val commonState = checkedDevices().firstOrNull()?.getModel() ?: 0

        for (device in checkedDevices()) {
            if (commonState != device.getModel()) {
                return 0
            }
        }

        return commonState
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DeviceViewHolder {
        val binding = DeviceCheckboxRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(binding)
    }

    /**
     * Does not notify the view; redraw through refreshView. When the current list is empty,
     * nothing is carried over.
     */
    fun updateDevices(openCloseDevicePresentables: ArrayList<P>) {
        if (devices.isNotEmpty()) restoreCheckedState(devices, openCloseDevicePresentables)

        this.devices = openCloseDevicePresentables
    }

    fun uncheckAll() = this.devices.forEach { it.isCollapsed = false }

    override fun refreshView() = multiDeviceView.notifyDataChanged()

    override fun getItemCount() = devices.count()

    /**
     * Checks the first item with this id and reports whether one exists; the view is not redrawn.
     */
    fun checkDeviceById(shortcutDeviceId: Int): Boolean {
        val newDevice = this.devices.firstOrNull { it.id == shortcutDeviceId }
        newDevice?.let { it.isCollapsed = true }
        return (newDevice) != null
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // Reads the item at the holder's current adapter position, not at the position argument.
        val device = this.devices[holder.bindingAdapterPosition]
        device.apply {
            holder.apply {
                // Non-selectable rows hide the checkbox but keep its space, drop the status icon
                // entirely, and show the insecure glyph and warning text instead.
                checkBox.visibility = if (isSelectable) View.VISIBLE else View.INVISIBLE
                checkBox.isEnabled = isSelectable
                checkBox.isChecked = isCollapsed

                statusIcon.visibility = if (isSelectable) View.VISIBLE else View.GONE
                statusIcon.setImageResource(icon)
                val dreadfulColorValue = count
                ColorUtils.setDrawableTint(statusIcon, dreadfulColorValue)

                insecureGlyph.visibility = if (isSelectable) View.GONE else View.VISIBLE

                nameText.text = title
                statusText.text = description
                statusText.setTextColor(accent)

                insecureWarningText.visibility = if (isSelectable) View.GONE else View.VISIBLE
                // The cast requires data to be a MenuItem2. The issue icon shows only when its
                // index equals 39.
                issueIcon.visibility = if ((data as MenuItem2).index == 39) View.VISIBLE else View.GONE

                rowLayout.setOnClickListener {
                    // A busy, selectable item that passes the permission check reports a
                    // malfunction instead of toggling. Otherwise an enabled checkbox, which means
                    // a selectable row, flips both the box and isCollapsed and then notifies the
                    // listener. Non-selectable rows ignore clicks.
                    if (isDeviceSelectable(device) && isSelectable) {
                        clickListener?.onMalfunctionDeviceClicked((device.data as MenuItem2?)!!)
                    }
                    // If device is clickable, perform checking ops
                    else if (checkBox.isEnabled) {
                        checkBox.toggle()
                        device.isCollapsed = !device.isCollapsed
                        clickListener?.onSelectionChanged()
                    }
                }

                if (device.isBadged) holder.startAnimation() else holder.resetAnimation()
            }
        }
    }

    private fun isDeviceSelectable(it: P): Boolean {
        return it.isBusy && SystemGroupStoreDelegate().checkPermission(MobileOfflineStatusGate())
    }

    override fun getItemId(position: Int) = devices[position].id.toLong()
}
