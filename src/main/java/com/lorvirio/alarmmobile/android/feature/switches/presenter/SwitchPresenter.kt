package com.lorvirio.alarmmobile.android.feature.switches.presenter

import com.lorvirio.alarmmobile.android.feature.switches.ui.view.SwitchView
import com.lorvirio.alarmmobile.android.presenter.BaseDevicePresenter
import switchbuttons.SwitchButtons
import switches2.SwitchesApi

/**
 * Used for: Displaying a list of switches with status on start/stop buttons.
 */
interface SwitchPresenter : BaseDevicePresenter<SwitchView, SwitchesApi>, SwitchButtons.SwitchButtonListener
