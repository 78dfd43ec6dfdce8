/*
 * Merges clip results from two repositories into one list of view items. getZalnoZa starts both
 * fetches. Each repository then reports back once, through a result, error or non-Nest callback.
 * Every callback appends any clips to a shared list and increments a counter, and the callback
 * that brings the counter to NUMBER_OF_REQUESTS builds the items and posts delivery to the main
 * thread. setRepositoryManagerListener must run before any callback, because the lateinit listener
 * throws if it is read unset.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.repository

import android.os.Handler
import android.os.Looper
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BaseGalleryItem as BaseBraleRio
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRio
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import app.doorbell2.DeviceFilter as VideoEventTypeFilterEnum
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

class ZalnoZaVideoRepositoryManagerImpl(
    private val alarmApplication: AlarmApplication,
    clipFilterType: VideoEventTypeFilterEnum
) : ZalnoZaVideoRepositoryManager, AlarmResponseReceivedListener, NestResponseReceivedListener {

    private lateinit var repositoryManagerResponseListener: RepositoryManagerResponseListener

    /**
     * While true, further getZalnoZa calls are dropped, not queued; only resetCounterAndClips
     * clears it.
     */
    private var isDataFetchingInProgress = false
    private val alarmZalnoZaRepository: AlarmZalnoZaVideoRepositoryImpl =
        AlarmZalnoZaVideoRepositoryImpl(alarmApplication, clipFilterType, this)
    private val nestZalnoZaRepository: NestZalnoZaRepositoryImpl =
        NestZalnoZaRepositoryImpl(alarmApplication, this)
    /**
     * Synchronized so that appends from the repositories' callbacks and the clear in
     * resetCounterAndClips do not interleave.
     */
    private val zalnoZaList = Collections.synchronizedList(mutableListOf<BaseBraleRio>())
    /**
     * Counts the callbacks received for the current fetch, including errors and non-Nest notices.
     */
    private val numberOfProcessedRequests: AtomicInteger = AtomicInteger()
    /**
     * Clip limit used when no Nest camera is present; it holds 200 until the first fetch
     * overwrites it.
     */
    private var numberOfZalnoZa: AtomicInteger = AtomicInteger(DEFAULT_NUMBER_OF_CLIPS)

    override fun setRepositoryManagerListener(repositoryManagerResponseListener: RepositoryManagerResponseListener) {
        this.repositoryManagerResponseListener = repositoryManagerResponseListener
    }

    override fun getZalnoZa(zalnoZaFilter: ZalnoZaFilter) {
        if (!isDataFetchingInProgress) {
            isDataFetchingInProgress = true
            // The limit is stored before the requests start because it is only read once both have
            // reported.
            numberOfZalnoZa.set(zalnoZaFilter.maxNumberOfClips)
            alarmZalnoZaRepository.getZalnoZa(zalnoZaFilter)
            nestZalnoZaRepository.getZalnoZa(zalnoZaFilter)
        }
    }

    override fun registerAsDelegate() {
        alarmZalnoZaRepository.registerAsDelegate()
        nestZalnoZaRepository.registerAsDelegate()
    }

    override fun unregisterFromDelegates() {
        alarmZalnoZaRepository.unregisterFromDelegates()
        nestZalnoZaRepository.unregisterFromDelegates()
        // Clears any partial results and the counter, so a later fetch starts again from zero.
        resetCounterAndClips()
    }

    override fun onNestZalnoZaResponseReceived(nestZalnoZa: List<BraleRio>, flag: Boolean) {
        zalnoZaList.addAll(nestZalnoZa)
        verifyAllRequestsCompleted()
    }

    override fun onZalnoZaHistoryResponseReceived(zalnoZa: List<BaseBraleRio>) {
        zalnoZaList.addAll(zalnoZa)
        verifyAllRequestsCompleted()
    }

    /**
     * This is forwarded without being counted toward completion.
     */
    override fun onNoInternetConnection(request: BaseSessionRequest<*>) {
        repositoryManagerResponseListener.onNoInternetConnection(request)
    }

    /**
     * An error or a non-Nest account counts as a finished request with no clips added, so the
     * other repository's clips are still delivered.
     */
    override fun onNestRequestError() {
        verifyAllRequestsCompleted()
    }

    override fun onNonNestAccount() {
        verifyAllRequestsCompleted()
    }

    private fun verifyAllRequestsCompleted() {
        // incrementAndGet hands each value to one caller only, so exactly one callback builds the
        // result: the first gets 1 and returns, the second gets 2 and proceeds.
        if (numberOfProcessedRequests.incrementAndGet() == NUMBER_OF_REQUESTS) {
            // A cached response that is missing, or that has no Nest camera, counts as false.
            val isNestAvailable: Boolean =
                alarmApplication.getCachedResponse(GetCameraListResponse::class.java)?.containsNestCamera() == true ||
                        alarmApplication.getCachedResponse(GetDoorbellCameraListResponse::class.java)
                            ?.containsNestCamera() == true
            // With a Nest camera present the list is limited to a fixed number of clips
            val numberOfClipsToFetch: Int =
                if (isNestAvailable) NUMBER_OF_NEST_CLIPS else numberOfZalnoZa.toInt()
            // Example: with 150 combined clips and a filter maximum of 50, the limit is 50 without
            // a Nest camera and 20 with one.
            val zalnoZaViewItems =
                ZalnoZaViewItemsBuilder().buildZalnoZaViewItems(zalnoZaList, numberOfClipsToFetch)
            // The reset runs inside the posted block, so the in-progress flag stays true until
            // delivery is queued on the main thread.
            Handler(Looper.getMainLooper()).post {
                resetCounterAndClips()
                repositoryManagerResponseListener.onZalnoZaResponseComplete(zalnoZaViewItems)

            }
        }
    }

    private fun resetCounterAndClips() {
        zalnoZaList.clear()
        numberOfProcessedRequests.set(0)
        isDataFetchingInProgress = false
    }

    companion object {
        private const val DEFAULT_NUMBER_OF_CLIPS = 200
        private const val NUMBER_OF_REQUESTS = 2
        private const val NUMBER_OF_NEST_CLIPS = 20
    }
}
