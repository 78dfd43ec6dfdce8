/*
 * Adds to the app's client contract one call that dismisses a list of standalone panic messages.
 */
package com.lorvirio.alarmmobile.android.feature.standalonepanic.client

import app.pritera.StandalonePanicMessageItem
import com.lorvirio.alarmmobile.android.presenter.AlarmClient

/**
 * Dismisses standalone panic messages.
 */
interface PanicMessageClient : AlarmClient {
    /**
     * The list is nullable, so implementations must accept null as well as an empty list.
     */
    fun dismissPriteRa(panicMessageItems: ArrayList<StandalonePanicMessageItem>?)
}
