package app.shade.device

import app.dashboard.items.ThermostatSummaryItem
import app.ui.UiModeHelper
import com.lorvirio.alarmmobile.android.view.SeekBarPresenter
import shades.ShadeStatusItems

/**
 * What one shade row shows: the shade's level on the dimmer, and its open (state 3) and close
 * (state 2) buttons, the one that matches the shade's state drawn pressed, as a light row draws
 * its on and off buttons.
 */
class DevicePresenter(
    view: DeviceSeekBarAdapter.DeviceViewHolder,
    item: ThermostatSummaryItem,
    listener: SeekBarPresenter.SeekBarChangeListener<*>
) : SeekBarPresenter<DeviceSeekBarAdapter.DeviceViewHolder, ThermostatSummaryItem>(view, item, listener) {

    private val context = view.getView().context

    private val styles = ShadeStatusItems(context)

    /**
     * The row's controls work only while the shade is enabled.
     */
    val isOn: Boolean
        get() = item.isEnabled

    /**
     * Only a shade that reports its position gets the dimmer and its level label.
     */
    val isCompact: Boolean
        get() = item.isActive

    val contentDescription: CharSequence
        get() = item.contentDescription

    val labelText: CharSequence
        get() = item.title

    override fun isSeekable(): Boolean = item.isActive

    override fun isTrackingEnabled(): Boolean = isSeekable()

    override fun getProgress(): Int = item.effectiveSetpoint

    fun isDarkMode(): Boolean = UiModeHelper.isContextInDarkMode(context)

    private fun isOpen(): Boolean = item.model == 3

    private fun isClosed(): Boolean = item.model == 2

    fun getOnBackgroundRes(): Int = styles.get(3).let { if (isOpen()) it.secondaryBackground else it.background }

    fun getOnTintColor(): Int = styles.get(3).let { if (isOpen()) it.secondaryColor else it.color }

    fun getOnDescription(): String = item.openLabel

    fun getOffBackgroundRes(): Int = styles.get(2).let { if (isClosed()) it.secondaryBackground else it.background }

    fun getOffTintColor(): Int = styles.get(2).let { if (isClosed()) it.secondaryColor else it.color }

    fun getOffDescription(): String = item.closeLabel
}
