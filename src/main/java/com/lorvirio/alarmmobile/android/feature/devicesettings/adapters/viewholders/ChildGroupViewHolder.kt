package com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.viewholders

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.DeviceSettingsChildGroupLayoutBinding
import com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.presentables.ChildGroupPresentable
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone

/**
 * The view holder for a series of [com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.presentables.ChildGroupPresentable].
 *
 * @property binding [DeviceSettingsChildGroupLayoutBinding] the view binding for this layout
 * @constructor
 *
 * @param presenter [SettingsFrameworkPresenter] the settings framework presenter
 */
internal class ChildGroupViewHolder(
    presenter: SettingsFrameworkPresenter,
    private val binding: DeviceSettingsChildGroupLayoutBinding
) : BaseItemViewHolder<ChildGroupPresentable>(presenter, binding.root) {

    /**
     * Updates the contents of this child group view holder and sets the on click listener
     *
     * @param setting [ChildGroupPresentable] the presentable at this view holder's position
     */
    override fun update(setting: ChildGroupPresentable) {
        // The listener captures the presentable from this bind. Rebinding it keeps a recycled
        // holder opening the group it currently shows.
        binding.root.setOnClickListener { view ->
            mPresenter.groupClicked(setting.uniqueMobileSettingId, false)
        }
        // Contents are applied after the listener is set. updateContents can also run alone, which
        // leaves the listener as it is.
        updateContents(setting)
    }

    /**
     * Updates the view holder with the [ChildGroupPresentable]'s information
     *
     * @param setting [ChildGroupPresentable] the presentable at this view holder's position
     */
    override fun updateContents(setting: ChildGroupPresentable) {
        binding.settingGroupTitle.text = setting.title
        binding.settingGroupCategoryValue.text = setting.categoryValueFormatted
        // Both branches set the text color, so a recycled row does not keep the expired color from
        // an earlier item.
        if (setting.shouldShowExpiredWarning()) {
            binding.settingGroupCategoryValue.setTextColor(
                itemView.resources.getColor(
                    R.color.expired_item_color,
                    null
                )
            )
            binding.settingGroupCategoryValue.hint =
                binding.root.context.getString(R.string.accessibility_document_expired)
        } else {
            binding.settingGroupCategoryValue.setTextColor(
                itemView.resources.getColor(
                    R.color.settings_title_text_color,
                    null
                )
            )
            binding.settingGroupCategoryValue.hint = null
        }
        // The icon uses the same check as the text color, so the warning icon and the expired
        // color always appear together.
        binding.settingGroupWarningIcon.setVisibilityVisibleOrGone(setting.shouldShowExpiredWarning())
    }
}
