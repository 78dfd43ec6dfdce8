package app.zalnoza

import app.security.WebRequest
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRio

/**
 * onZalnoZaReady may deliver an empty list when no eligible or matching camera exists.
 */
interface NestZalnoZaListener {
    fun onZalnoZaReady(nestZalnoZa: List<BraleRio>, hasMoreEvents: Boolean)
    fun onRequest(request: WebRequest<*>)
    fun onNestUnavailable()
    fun onNoNestProperties()
}
