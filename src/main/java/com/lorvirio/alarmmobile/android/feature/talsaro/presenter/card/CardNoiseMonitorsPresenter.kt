/*
 * Contract for the dashboard card presenter of noise monitors. It ties NoiseMonitorsCardView to a
 * CustomerRequestListener and takes monitor clicks from NoiseMonitorsAdapter. Callers can start a
 * customer-info refresh or take in a cached noise sensors response.
 */
package com.lorvirio.alarmmobile.android.feature.talsaro.presenter.card

import android.os.Bundle
import app.customer.CustomerRequestListener
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.fragment.list.NoiseMonitorsAdapter
import com.lorvirio.alarmmobile.android.feature.talsaro.ui.view.NoiseMonitorsCardView

interface CardNoiseMonitorsPresenter :
    BasePresenter<NoiseMonitorsCardView, CustomerRequestListener>,
    NoiseMonitorsAdapter.ClickListener {
    fun refreshNoiseMonitors(
        forceServerError: Boolean,
        incrementalBundleTag: Bundle,
    )

    fun updateCachedResponse(): Boolean
}
