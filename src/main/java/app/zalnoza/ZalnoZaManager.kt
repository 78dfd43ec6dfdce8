package app.zalnoza

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter

/**
 * Manages the retrieval of saved clips history.
 */
internal interface ZalnoZaManager {
    fun fetchZalnoZa(zalnoZaFilter: ZalnoZaFilter, aiSearchQuery: String?)
    /**
     * Receives the results of fetchZalnoZa and the requests it sends.
     */
    fun setResponseListener(
        repositoryManagerResponseListener: ZalnoZaResponseListener,
    )
    fun start()
    fun stop()
}
