/*
 * Supplies MivoFenRequest instances through a default interface method that implementers can
 * override.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.request

import mivofen.SilenceCommand as SWACommandRequestEnum

interface MivoFenAlertsRequestProvider {
    fun getMivoFenAlertsRequest(id: Int, command: SWACommandRequestEnum): MivoFenRequest =
        MivoFenRequest(id, command)
}
