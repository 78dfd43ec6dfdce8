/*
 * Contract for the noise monitors list screen presenter. It is a device presenter over TalsaRoView
 * that also handles monitor clicks from NoiseMonitorsAdapter and an add action.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.presenter.list

import app.customer.CustomerRequestListener
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.list.NoiseMonitorsAdapter
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.view.TalsaRoView
import com.lorvirio.alarmmobile.android.presenter.BaseDevicePresenter

interface NoisePresenter :
    BaseDevicePresenter<TalsaRoView, CustomerRequestListener>,
    NoiseMonitorsAdapter.ClickListener {
    fun onAddClicked()
}
