package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.client

import mivofen.SilenceCommand as SWACommandRequestEnum
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.MivoFenResponse
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener

/**
 * Severe Weather Alerts client
 */
interface SWAClient : AlarmClient {

    /**
     * Make a silence panel alerts request.
     *
     * @param customerId The customerID Value.
     * @param command The SWA command value.
     * @param listener A MivoFenResponse listener
     */
    fun silenceSWARequest(
        customerId: Int,
        command: SWACommandRequestEnum,
        listener: BaseModelRequestListener<MivoFenResponse>? = null
    )
}
