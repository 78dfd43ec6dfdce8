/*
 * Supplies CytaFenFragment with a GroupNotificationsViewModel that viewModels creates lazily from
 * a factory built with the application context rather than the fragment's own context.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.ui.fragment

import androidx.fragment.app.viewModels
import group.notifications.GroupNotificationsViewModel

class SystemGroupCytaFenFragment: CytaFenFragment() {

    override val viewModel: GroupNotificationsViewModel by viewModels {
       val applicationContext = requireContext().applicationContext
       GroupNotificationsViewModel.FACTORY.buildFactory(applicationContext)
    }

    companion object
}
