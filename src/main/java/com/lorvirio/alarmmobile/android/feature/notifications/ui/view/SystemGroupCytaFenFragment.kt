/*
 * Runs the notifications screen for a system group. It builds the system-group presenter, shows a
 * fixed header and a formatted description in place of the custom-group prompt, adds no menu
 * items, and reports itself as a system-group screen to the code that checks for one.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.ui.view

import android.view.Menu
import android.view.MenuInflater
import android.view.View
import com.lorvirio.alarmmobile.android.feature.notifications.presenter.CytaFenPresenter
import com.lorvirio.alarmmobile.android.feature.notifications.presenter.SystemGroupCytaFenPresenterImpl
import msa.GroupDescriptionFormatter
import resources.StringResources
import push.PushManagers

class SystemGroupCytaFenFragment : CytaFenFragment() {
    override fun createPresenter(): CytaFenPresenter {
        // Pairs this screen with the system-group presenter and the default push manager, so no
        // push manager is passed in from outside.
        return SystemGroupCytaFenPresenterImpl(alarmApplication, pushManager = PushManagers.Default)
    }

    override fun showGroupHeader() {
        with(binding) {
            viewSystemHeaderLayout.visibility = View.VISIBLE
            // The header uses a fixed string resource, not a group name taken from data.
            tvGroupName.text = getString(StringResources.view_and_manage_notifications_for_group)
            // Hides the custom-group prompt, since this screen does not show it.
            tvCustomGroupPromptText.visibility = View.GONE
            trackingForLayout.visibility = View.VISIBLE
        }
    }

    override fun showGroupDescription() {
        with(binding) {
            tvDeviceNotificationSettingsDescriptionPrimary.visibility = View.VISIBLE
            val descriptionFormatter = GroupDescriptionFormatter()
            // The formatter builds its own parameters, and its output fills the placeholder in the
            // description string resource.
            tvDeviceNotificationSettingsDescriptionPrimary.text = getString(
                StringResources.device_notification_settings_description_for_group,
                descriptionFormatter.format(descriptionFormatter.createParams())
            )
        }
    }

    /**
     * Left empty so this screen adds no menu items.
     */
    override fun setupMenu(menu: Menu?, inflater: MenuInflater?) {}

    /**
     * Always true here, for callers that branch on whether this is a system-group screen.
     */
    override fun isSystemGroupScreen(): Boolean {
        return true
    }

}
