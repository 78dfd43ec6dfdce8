/*
 * Merges items from two repositories into one newest-first list with day headers and hands it to
 * the response listener on the main thread. fetchZalnoZa starts both loads. Each repository
 * callback appends to the shared synchronized list and counts one completion, and the second
 * completion builds and delivers the list. setResponseListener must be called before any load
 * finishes or before onRequest, because the listener is lateinit. stop and each delivery reset the
 * list, the counter and the pending flag.
 */
package app.zalnoza

import android.os.Handler
import android.os.Looper
import app.core2.AlarmAppContract
import app.di.ChatModule
import app.doorbell2.DeviceFilter
import app.security.WebRequest
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BaseGalleryItem
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRio
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

class ZalnoZaPresenter2(
        private val alarmApplication: AlarmAppContract,
        clipFilterType: DeviceFilter,
        private val hasStoriesPermission: Boolean,
        repositoryDependencyProvider: ChatModule)
    : ZalnoZaManager, ZalnoZaListener, NestZalnoZaListener {

    /**
     * The adapter gets this presenter as its listener, so its clip callbacks land in
     * onZalnoZaLoaded or onGalleryItemsLoaded.
     */
    private val repository: ZalnoZaPresenter =
            repositoryDependencyProvider.createClipFeedAdapter(clipFilterType, this)

    private val galleryRepository: NestZalnoZaPresenter =
        repositoryDependencyProvider.createClipFeedRepository(this)

    /**
     * Accessing this before setResponseListener throws UninitializedPropertyAccessException.
     */
    private lateinit var repositoryManagerResponseListener: ZalnoZaResponseListener
    private val zalnoZa = Collections.synchronizedList(mutableListOf<BaseGalleryItem>());
    /**
     * Counts completed loads for the current request, from 0 up to 2.
     */
    private val pendingLoads = AtomicInteger()
    /**
     * Blocks a second fetch until the current one has been delivered or stop has been called.
     */
    private var requestPending: Boolean = false
    /**
     * Replaced by the filter's timeRangeSize on each fetch, so 200 applies only until the first
     * fetch.
     */
    private var maxClips = AtomicInteger(200)

    private fun reset() {
        zalnoZa.clear()
        pendingLoads.set(0)
        requestPending = false
    }

    private fun deliverIfComplete() {
        // Both repositories must report before the merged list is delivered.
        val loadsCompleted = pendingLoads.incrementAndGet()
        // The first callback only counts itself. Any further callbacks before the posted reset
        // give counts of 3 or more and are ignored too.
        if (loadsCompleted != 2) {
            return
        }

        val camerasResponse = alarmApplication.getResponse(GetCameraListResponse::class.java)
        val doorbellResponse = alarmApplication.getResponse(GetDoorbellCameraListResponse::class.java)

        val hasCameras = (camerasResponse?.hasVisibleCameras() == true)
                || (doorbellResponse?.hasVisibleCameras() == true)

        // When any visible camera or doorbell camera exists, the result is capped at 20 items.
        // Otherwise the filter's range size is used.
        val maxClipsLimit = if (hasCameras) 20 else maxClips.get()

        val grouper2 = ZalnoZaGrouper()
        // This sorts the shared zalnoZa list in place before it is truncated.
        val builtClips = grouper2.buildItems(zalnoZa, maxClipsLimit)
        Handler(Looper.getMainLooper()).post {
            // The reset runs on the main thread after the built list already exists, so clearing
            // the shared list does not empty builtClips. Resetting here is what lets the next
            // fetchZalnoZa go through.
            reset()
            repositoryManagerResponseListener.onClipsReady(builtClips)
        }
    }

    override fun fetchZalnoZa(zalnoZaFilter: ZalnoZaFilter, aiSearchQuery: String?) {
        if (!requestPending) {
            requestPending = true
            maxClips.set(zalnoZaFilter.timeRangeSize)

            // The stories permission chooses gallery-item requests over clip requests on both
            // repositories.
            if (hasStoriesPermission) {
                repository.fetchGalleryItems(zalnoZaFilter, aiSearchQuery)
                galleryRepository.fetchNestGalleryItems(zalnoZaFilter)
            } else {
                repository.fetchZalnoZa(zalnoZaFilter, aiSearchQuery)
                galleryRepository.fetchNestZalnoZa(zalnoZaFilter)
            }
        }
    }

    override fun onRequest(request: WebRequest<*>) {
        repositoryManagerResponseListener.onRequest(request)
    }

    /**
     * An unavailable or empty second source still counts as a completion, so delivery is not held
     * back.
     */
    override fun onNestUnavailable() {
        deliverIfComplete()
    }

    override fun onNoNestProperties() {
        deliverIfComplete()
    }

    override fun setResponseListener(repositoryManagerResponseListener: ZalnoZaResponseListener) {
        this.repositoryManagerResponseListener = repositoryManagerResponseListener
    }

    override fun onZalnoZaLoaded(zalnoZa: List<BaseGalleryItem>) {
        this.zalnoZa.addAll(zalnoZa)
        deliverIfComplete()
    }

    override fun onGalleryItemsLoaded(galleryItems: List<BaseGalleryItem>) {
        this.zalnoZa.addAll(galleryItems)
        deliverIfComplete()
    }

    /**
     * Nest items are added to the same shared list as the other repository's items and sorted
     * together with them.
     */
    override fun onZalnoZaReady(nestZalnoZa: List<BraleRio>, hasMoreEvents: Boolean) {
        zalnoZa.addAll(nestZalnoZa)
        deliverIfComplete()
    }

    override fun start() {
        repository.start()
        galleryRepository.start()
    }

    override fun stop() {
        repository.stop()
        galleryRepository.stop()
        // Clears the state after stopping both repositories, so a later fetch starts again from
        // zero completions.
        reset()
    }
}
