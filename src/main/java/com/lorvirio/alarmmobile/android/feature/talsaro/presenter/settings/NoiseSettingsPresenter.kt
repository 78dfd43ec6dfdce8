/*
 * Contract for the noise settings screen presenter. It is a device presenter over
 * NoiseSettingsView that also receives item and add clicks from SettingsAdapter.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.presenter.settings

import app.customer.CustomerRequestListener
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.settings.SettingsAdapter
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.view.NoiseSettingsView
import com.lorvirio.alarmmobile.android.presenter.BaseDevicePresenter

interface NoiseSettingsPresenter :
    BaseDevicePresenter<NoiseSettingsView, CustomerRequestListener>,
    SettingsAdapter.ClickListener
