package app.zalnoza

import android.os.Bundle
import ambient.base.DelegatingPresenter
import app.camera2.CameraMember
import app.core2.AlarmAppContract
import app.doorbell2.DeviceFilter
import app.googlesignin.GoogleSignInManagerApi
import app.video.presenter.NestView
import app.webservice.coroutine.ResponseBase
import app.security.WebRequest
import app.webservice.request.GetCameraListRequest
import app.webservice.request.GetDoorbellCameraListRequest
import nest.properties.NestPropertiesSource
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.NestBraleRioHistoryItem
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRio
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaFilter
import com.lorvirio.alarmmobile.android.feature.video.sdm.ClipEventHistoryListener
import com.lorvirio.alarmmobile.android.feature.video.sdm.ClipEventHistoryTraits
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetNestPropertiesResponse
import com.lorvirio.alarmmobile.android.webservice.response.BaseCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetCameraListResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicInteger

/**
 * This class fetches and manages [BraleRio] items sourced from Nest cameras.
 */
class NestZalnoZaPresenter(
   private val alarmApplication: AlarmAppContract,
   private val googleSignInManager: GoogleSignInManagerApi,
   private val nestPropertiesManager: NestPropertiesSource,
   private val nestRepositoryListener: NestZalnoZaListener,
   private val repositoryDependencyProvider: NestDependencyProvider = NestDependencyProvider(),
) : DelegatingPresenter<NestView>(),
   ZalnoZaPresenterContract,
   ClipEventHistoryListener {

   /**
    * Nest cameras collected from the camera list responses; reduced to the eligible ones
    * once all lists have arrived.
    */
   private var nestCameras: MutableList<CameraListItem> =
      Collections.synchronizedList(mutableListOf())

   /**
    * Clips gathered from every camera. The list is synchronized because clip history is fetched
    * from executor threads.
    */
   private val nestZalnoZaItems = Collections.synchronizedList<BraleRio>(mutableListOf())

   private val sdmRepository = repositoryDependencyProvider.createSdmRepository(
      listener = this,
      alarmApplication = alarmApplication,
   )

   private var executorService: ExecutorService? = null
   /**
    * Reading this before the first getZalnoZa throws UninitializedPropertyAccessException.
    */
   private lateinit var zalnoZaFilter: ZalnoZaFilter

   /**
    * Counts clip history fetches still outstanding, one per filtered camera.
    */
   private val pendingCameraLists = AtomicInteger()
   /**
    * Counts camera list responses still expected: two for ALL_DEVICES, otherwise one.
    */
   private val pendingFetches = AtomicInteger(0)

   override fun createDelegate(): NestView {
      return repositoryDependencyProvider.createNestPresenter(
         alarmApplication = alarmApplication,
         listener = this,
      )
   }

   override fun getZalnoZa(zalnoZaFilter: ZalnoZaFilter, aiSearchQuery: String?) {
      this.zalnoZaFilter = zalnoZaFilter
      // State from the previous query is reset before new work is queued.
      pendingFetches.set(0)
      nestZalnoZaItems.clear()
      nestCameras.clear()
      // With no executor (before onStart or after onStop), nothing is requested and the listener
      // hears nothing.
      executorService?.execute { requestNestProperties() }
   }

   override fun getGalleryItems(zalnoZaFilter: ZalnoZaFilter, aiSearchQuery: String?) {
      getZalnoZa(zalnoZaFilter, aiSearchQuery)
   }

   fun onCameraListLoaded(responseNestCameras: List<CameraListItem>) {
      // Lists are added before the count drops, so the last arrival sees both lists.
      nestCameras.addAll(responseNestCameras)

      if (decrementFetchesAndCheck()) {
         // Once all lists are in, this becomes a filtered copy holding only eligible cameras.
         nestCameras = Collections.synchronizedList(nestCameras.filter { it.isEligible }.toMutableList())
         if (nestCameras.isEmpty()) {
            nestRepositoryListener.onZalnoZaReady(listOf(), false)
            return
         }
         // An empty MAC address in the filter keeps every eligible camera. Otherwise only the
         // camera with that MAC is kept.
         val filteredCameras = zalnoZaFilter.takeIf { it.isCameraMacAddressEmpty() }
            ?.let {
               nestCameras
            }
            ?: nestCameras.filter { it.macAddress == zalnoZaFilter.cameraMacAddress }
         // The count is set before any job is queued, so an early reply cannot reach zero too
         // soon.
         pendingCameraLists.set(filteredCameras.size)
         // No fetch will run, so notifyIfComplete would never fire. The empty result is reported
         // here instead.
         if (filteredCameras.isEmpty()) {
            nestRepositoryListener.onZalnoZaReady(listOf(), false)
            return
         }
         filteredCameras.forEach { camera ->
            val fetchJob = Runnable { fetchClipHistory(camera) }
            // Without an executor the camera counts as done. With three cameras the count still
            // goes from 3 to 0.
            executorService?.execute(fetchJob) ?: notifyIfComplete(false)
         }
      }
   }

   override fun onClipEventHistory(camera: CameraMember, response: ClipEventHistoryTraits.ClipEventHistoryResponse.Results) {
      // A null eventSessions adds nothing, but the camera still counts as finished.
      response.eventSessions?.mapTo(nestZalnoZaItems) { session ->
         NestBraleRioHistoryItem(
            friendlyCameraName = camera.cameraDescription,
            id = session.eventSessionId,
            start = session.startTime,
            end = session.endTime,
            types = session.events,
            imageUrl = session.previewUrl,
            videoUrl = session.manifestUrl,
         )
      }

      // The hasMoreEvents that is delivered comes from whichever camera finishes last.
      notifyIfComplete(response.hasMoreEvents)
   }

   override fun onNestErrorReceived(camera: CameraMember, nestErrorHttpCode: Int) {
      // An error counts the camera as finished, so clips from the other cameras are still
      // delivered.
      notifyIfComplete(false)
   }

   override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
      // Only camera lists tagged for this repository are counted. Any other response would
      // decrement pendingFetches.
      if (extraData?.getBoolean("request_from_nest_repository", false) == true && response is BaseCameraListResponse) {
         onCameraListLoaded(response.visibleCameras)
      }
   }

   override fun onStart() {
      super.onStart()
      // An existing pool is kept when onStart repeats.
      if (executorService == null) {
         executorService = repositoryDependencyProvider.createExecutor()
      }
   }

   override fun onStop() {
      super.onStop()
      // shutdown lets queued jobs finish but accepts no new ones. The null makes later queries
      // skip work.
      executorService?.shutdown()
      executorService = null
   }

   override fun <T : WebRequest<*>> showDialogWithCallback(request: T?) {
      when (request) {
         is GetCameraListRequest,
         is GetDoorbellCameraListRequest,
         -> nestRepositoryListener.onRequest(request)
      }
   }

   /**
    * Reads the Nest properties and processes them, or reports that none are available.
    */
   private fun requestNestProperties() {
      nestPropertiesManager.properties?.let {
         processNestProperties(it)
      } ?: nestRepositoryListener.onNoNestProperties()
   }

   /**
    * Processes the provided [response] to determine if it should continue to request clip retrieval
    * or inform that Nest properties are unavailable.
    */
   fun processNestProperties(response: GetNestPropertiesResponse) {
      if (response.isSuccessful()) {
         if (googleSignInManager.getSignInToken(response.streamUrl).length == 0) {
            // Critical credential information is missing; return early.
            nestRepositoryListener.onNoNestProperties()
            return
         }
         requestNestCameras()
      } else {
         nestRepositoryListener.onNestUnavailable()
      }
   }

   /**
    * Attempts to retrieve the list of available Nest cameras from the local cache.
    * If unavailable, it makes a new request to obtain them.
    */
   fun requestNestCameras() {
      // Both increments happen before any list is read, because a cached list calls
      // onCameraListLoaded at once. For ALL_DEVICES: 2, cached doorbell list 1, camera list 0.
      if (zalnoZaFilter.clipTypeFilter == DeviceFilter.ALL_DEVICES) {
         pendingFetches.incrementAndGet()
      }
      pendingFetches.incrementAndGet()
      if (zalnoZaFilter.clipTypeFilter != DeviceFilter.NON_DOORBELL) {
         // A cached response is used directly. Otherwise the delegate is asked to request it.
         val doorbellCam = alarmApplication.getResponse(GetDoorbellCameraListResponse::class.java)
         doorbellCam?.let {
            onCameraListLoaded(it.visibleCameras)
         } ?: delegate.requestNestStatus()
      }
      if (zalnoZaFilter.clipTypeFilter != DeviceFilter.DOORBELL_ONLY) {
         val cameraList = alarmApplication.getResponse(GetCameraListResponse::class.java)
         cameraList?.let {
            onCameraListLoaded(it.visibleCameras)
         } ?: delegate.requestNestSummary()
      }
   }

   /**
    * Requests the clip event history of a single [CameraListItem] within the filter's date range.
    */
   private fun fetchClipHistory(cameraItem: CameraListItem) {
      // Runs on an executor thread. The result comes back through onClipEventHistory or
      // onNestErrorReceived.
      sdmRepository.doGetClipEventHistory(
         startTime = zalnoZaFilter.startDate,
         endTime = zalnoZaFilter.endDate,
         camera = CameraMember(cameraItem),
      )
   }

   /**
    * Decrements the count of pending clip history requests.
    * When it reaches zero, passes the collected clips to the listener.
    *
    * @param responseHasMoreEvents whether more Nest events exist beyond the last response.
    */
   private fun notifyIfComplete(responseHasMoreEvents: Boolean) {
      // With three cameras the count starts at 3, and the third completion, success or error,
      // delivers.
      if (pendingCameraLists.decrementAndGet() == 0) {
         // The live list is passed, not a copy. The next getZalnoZa clears it.
         nestRepositoryListener.onZalnoZaReady(nestZalnoZaItems, responseHasMoreEvents)
      }
   }

   /**
    * Decrements the internal request counter and returns whether the counter has
    * reached zero, the signal that all camera lists have been received.
    *
    * @return `true` if all camera lists have been received.
    */
   private fun decrementFetchesAndCheck(): Boolean {
      return pendingFetches.decrementAndGet() == 0
   }
}
