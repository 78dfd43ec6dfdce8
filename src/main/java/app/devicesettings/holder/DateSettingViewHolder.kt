/*
 * Shows a date setting row with its name, the stored date as a numeric date with year, and expired
 * styling when the item is flagged advanced. bindContent saves the row's description and raw value
 * into fields and sets or clears the row's click listener. A click on a writable row sends that
 * saved pair to the presenter's onDateSelected. Read-only rows get no listener and are made
 * non-clickable.
 */
package app.devicesettings.holder

import android.text.format.DateUtils
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.devicesettings.DatePickerRow
import app.resources2.R2.ColorResources
import app.ui.binding2.DatePickerSettingBinding
import app.util2.DateTimeUtils
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter

@StabilityInferred(parameters = 0)
class DateSettingViewHolder(
    presenter: SettingsFrameworkPresenter,
    private val binding: DatePickerSettingBinding
) : SettingItemViewHolder<DatePickerRow>(
    presenter, binding.root
) {

    /**
     * The click handler reads these fields when the click happens, so it always reports the values
     * from the latest bindContent.
     */
    private var uniqueSettingId = "-1"
    private var currentValue = ""

    /**
     * Name, date and icon start hidden. bindContent makes name and date visible again.
     */
    override fun prepareExtras() {
        binding.settingName.visibility = View.GONE
        binding.selectedDate.visibility = View.GONE
        binding.expiredItemIcon.visibility = View.GONE
    }

    override fun bindContent(setting: DatePickerRow) {
        // The description is the id that onItemClick sends along with the value.
        uniqueSettingId = setting.description
        currentValue = setting.currentValue
        if (setting.isWritable) {
            binding.root.setOnClickListener { onItemClick() }
        } else {
            // A reused holder may still carry the listener from an earlier writable row, so it is
            // removed and clicks are turned off.
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
        }
        binding.settingName.visibility = View.VISIBLE
        binding.settingName.text = buildTitleText(setting)
        binding.selectedDate.visibility = View.VISIBLE
        // A null or empty value shows "--" on a read-only row and a blank on a writable one.
        if (setting.currentValue.isNullOrEmpty()) {
            if (!setting.isWritable) {
                binding.selectedDate.text = "--"
            } else {
                binding.selectedDate.text = ""
            }
        } else {
            // A non-empty value is parsed as an ISO UTC date, and its millisecond time is
            // formatted with date, year and numeric flags.
            val date = DateTimeUtils.parseIsoUtcDate(setting.currentValue)
            binding.selectedDate.text = DateTimeUtils.formatDateRange(
                binding.selectedDate.context,
                date.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NUMERIC_DATE
            )
        }
        // isAdvanced drives both the expired text color and the expired icon. Both branches set a
        // color, so a reused view never keeps the previous row's color.
        if (setting.isAdvanced) {
            binding.selectedDate.setTextColor(binding.selectedDate.context.getColor(ColorResources.expired_item_color))
        } else {
            binding.selectedDate.setTextColor(binding.selectedDate.context.getColor(ColorResources.settings_value_text_color))
        }
        binding.expiredItemIcon.visibility = if (setting.isAdvanced) View.VISIBLE else View.GONE
    }

    private fun onItemClick() {
        // Sends the raw stored string, not the formatted text shown in selectedDate.
        presenter.onDateSelected(this.currentValue, uniqueSettingId)
    }
}
