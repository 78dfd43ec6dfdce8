/*
 * Shows a date setting row with its name, the formatted selected date, an expiry colour and icon
 * and, when permitted, a tap that asks the presenter to open a date picker. updateContents copies
 * the setting's id and current value into fields that the click listener reads at tap time. A
 * recycled holder therefore opens the picker for the setting it currently shows. hideContents
 * hides the name, date and icon, and updateContents makes the name and date visible again and sets
 * the icon's visibility each time.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.viewholders

import android.text.format.DateUtils

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.DatePickerSettingLayoutBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.presentables.DatePickerSettingPresentable
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import com.lorvirio.alarmmobile.android.util.StringUtils
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone

/**
 * The view holder for a [DatePickerSettingPresentable]
 *
 * @property binding [DatePickerSettingLayoutBinding] the view binding for this layout
 * @constructor
 *
 * @param presenter [SettingsFrameworkPresenter] the settings framework presenter
 */
internal class DatePickerSettingViewHolder(
    presenter: SettingsFrameworkPresenter,
    private val binding: DatePickerSettingLayoutBinding
) : BaseItemViewHolder<DatePickerSettingPresentable>(presenter, binding.root) {

    /**
     * These are placeholders until the first updateContents call. The listener reads these fields
     * rather than the setting, so they are assigned before the listener is set.
     */
    private var settingId = "-1"
    private var currentlySelectedDate = ""

    /**
     * Updates the view with the [DatePickerSettingPresentable]'s information
     *
     * @param setting [DatePickerSettingPresentable] the presentable at this view holder's position
     */
    override fun updateContents(setting: DatePickerSettingPresentable) {
        settingId = setting.uniqueMobileSettingId
        currentlySelectedDate = setting.currentValue
        if (setting.hasPermissionToClick()) {
            binding.root.setOnClickListener { mPresenter.showDatePicker(currentlySelectedDate, settingId) }
        } else {
            // Passing null does not reset clickability, which a previously set listener turned on,
            // so the next line clears it explicitly.
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
        }
        // Visibility is restored here because an earlier hideContents call may have set these
        // views to gone.
        binding.datePickerSettingName.setVisibilityVisibleOrGone(true)
        binding.datePickerSettingName.text = setting.name
        binding.datePickerSelectedDate.setVisibilityVisibleOrGone(true)
        // There are three cases: a non-empty value is parsed as an ISO date and shown as a numeric
        // date with the year; an empty, non-editable value shows "--"; and an empty, editable
        // value shows blank text.
        if (!setting.currentValue.isNullOrEmpty()) {
            val selectedDate = AlarmDateUtils.getDateFromIsoString(setting.currentValue)
            binding.datePickerSelectedDate.text = StringUtils.getDateFormatted(
                binding.datePickerSelectedDate.context,
                selectedDate.time,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NUMERIC_DATE
            )
        } else if (!setting.hasPermissionToClick()) {
            binding.datePickerSelectedDate.text = "--"
        } else {
            binding.datePickerSelectedDate.text = ""
        }
        // Both branches set a colour because a recycled view would otherwise keep the expired
        // colour from a previous setting.
        if (setting.shouldShowExpiredWarning()) {
            binding.datePickerSelectedDate.setTextColor(
                binding.datePickerSelectedDate.context.getColor(R.color.expired_item_color)
            )
        } else {
            binding.datePickerSelectedDate.setTextColor(
                binding.datePickerSelectedDate.context.getColor(R.color.settings_value_text_color)
            )
        }
        binding.datePickerExpiredItemIcon.setVisibilityVisibleOrGone(setting.shouldShowExpiredWarning())
    }

    /**
     * Hides the view holder's contents
     */
    override fun hideContents() {
        // Only visibility changes here. The click listener and text from the last update stay in
        // place until the next updateContents call.
        binding.datePickerSettingName.setVisibilityVisibleOrGone(false)
        binding.datePickerSelectedDate.setVisibilityVisibleOrGone(false)
        binding.datePickerExpiredItemIcon.setVisibilityVisibleOrGone(false)
    }
}
