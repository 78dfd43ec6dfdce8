package com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.viewholders

import android.view.ViewGroup

import com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.presentables.InformativeTextSettingPresentable
import com.lorvirio.alarmmobile.android.feature.devicesettings.presenter.SettingsFrameworkPresenter
import com.lorvirio.alarmmobile.android.util.setVisibilityVisibleOrGone

/**
 * A view holder corresponding to [com.lorvirio.alarmmobile.android.feature.devicesettings.adapters.presentables.InformativeTextSettingPresentable]
 *
 * @param presenter [SettingsFrameworkPresenter] the settings framework presenter
 * @param view [ViewGroup] this view holder's item view
 */
internal class InformativeViewHolder(
    presenter: SettingsFrameworkPresenter,
    view: ViewGroup
) : BaseItemViewHolder<InformativeTextSettingPresentable>(presenter, view) {
    /**
     * Updates the view holder with the [InformativeTextSettingPresentable]'s [InformativeTextSettingPresentable.currentValue]
     *
     * @param presentable [InformativeTextSettingPresentable] the presentable at this view holder's position, may be null
     */
    override fun updateContents(presentable: InformativeTextSettingPresentable?) {
        // The row and subtitle are shown even when presentable is null. In that case the subtitle
        // text is set to null, which leaves it empty rather than keeping an earlier item's value.
        mRow.setVisibilityVisibleOrGone(true)
        mmSubtitle.setVisibilityVisibleOrGone(true)
        mmSubtitle.text = presentable?.currentValue
    }
}
