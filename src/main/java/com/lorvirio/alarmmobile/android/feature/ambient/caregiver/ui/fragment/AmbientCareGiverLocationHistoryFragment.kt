/*
 * The fragment is the passive view for a location-history presenter, showing a Google map, a
 * line-chart timeline and several overlay views. onViewCreated sets up the chart, binds click
 * listeners that call the presenter, and requests the GoogleMap asynchronously. Only when that
 * callback runs are googleMap and fencesDrawingHelper assigned and presenter.refreshMap called.
 * Most view methods use the lateinit googleMap, so they work only when the presenter calls them
 * after that point. Map view lifecycle events reach the MapView through MapViewLifecycleObserver
 * and through the fragment's own onLowMemory, onSaveInstanceState and onDestroy overrides.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment

import ambient.caregiver.loginbutton.AmbientEventProcessor
import ambient.charts.LocationHistoryPresenter
import ambient.charts.LocationHistoryView
import ambient.charts.LocationHistoryViews
import ambient.charts.LocationMarkerRenderer
import ambient.charts.PrivacyModeBannerView
import ambient.charts.PrivacyModeView
import ambient.ui.InfoWindowAdapter
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.ambient3.AmbientInitialSizeModel
import app.ambient3.AmbientLocationHistoryPresenterActionsModel
import app.ambient3.LocationMarkerUiModel
import app.callbacks6.TimeFrameListener
import app.caregiver.FenceContract
import app.geofence.GeoFenceItem
import app.pridaro.FenceDrawer
import app.models.LocationEvent
import app.res.DimenRes
import app.res.RawRes
import app.resources2.IntegerResIds
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.UiModeHelper
import app.ui.fragmentViewBinding
import app.ui.binding2.ApproximateLocationMapBinding
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverLocationHistoryPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverLocationHistoryPresenterImpl
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverLocationHistoryView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import map.lifecycle.MapViewLifecycleObserver
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

/**
 * Shows a care receiver's location on a map together with a timeline of today's or yesterday's location events.
 */
@StabilityInferred(parameters = 0)
class AmbientCareGiverLocationHistoryFragment : AlarmMvpFragment<FenceContract, AmbientCareGiverLocationHistoryView, AmbientCareGiverLocationHistoryPresenter>(LayoutIds.ambient_care_giver_location_history_fragment),
  AmbientCareGiverLocationHistoryView, TimeFrameListener {

  /**
   * Assigned only inside the getMapAsync callback in onViewCreated. Reading it earlier throws
   * UninitializedPropertyAccessException, which is why the map-type click handler checks
   * isInitialized first.
   */
  private lateinit var googleMap: GoogleMap

  /**
   * Nullable so that onLowMemory, onSaveInstanceState and onDestroy skip forwarding when
   * onViewCreated has not set it.
   */
  private var mapView: MapView? = null

  /**
   * Created in the same map callback as googleMap, so showGeoFences also needs the map to be
   * ready.
   */
  private lateinit var fencesDrawingHelper: FenceDrawer

  /**
   * The lambda binds the view it is given as an ApproximateLocationMapBinding. Every view
   * reference below goes through careGiverLocationHistoryBinding.
   */
  private val bindingDelegate = fragmentViewBinding { ApproximateLocationMapBinding.bind(it) }
  private val careGiverLocationHistoryBinding by bindingDelegate

  /**
   * Assigned near the end of onViewCreated and returned by getPrivacyModeView. Calling that getter
   * before then throws.
   */
  private lateinit var privacyModeBannerView: PrivacyModeView

  /**
   * The component that processes the view actions on behalf of the presenter.
   */
  private lateinit var talkBackActions: LocationHistoryView

  /**
   * Formats event timestamps per the device's 24-hour preference.
   */
  private val timeFormatter: AmbientEventProcessor = AmbientEventProcessor()

  /**
   * Draws the location model on the map.
   */
  private val routeRenderer = LocationMarkerRenderer()

  /**
   * Forwards the view lifecycle to the map view.
   */
  private val lifecycleObserver = MapViewLifecycleObserver()

  // region AmbientCareGiverLocationHistoryView

  override fun isCompactLayout(): Boolean = false

  override fun isTransitionEnabled(): Boolean = true

  /**
   * Copies the target's latitude and longitude into a new LatLng and moves the camera at once,
   * without animation.
   */
  override fun moveCamera(target: LatLng, zoomLevel: Float){
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(target.latitude, target.longitude), zoomLevel))
  }

  /**
   * Fence transparency comes from an integer resource. The filter picks out the fence whose id
   * equals primaryFenceId.
   */
  override fun showGeoFences(fences: List<GeoFenceItem>, primaryFenceId: Long) {
    val drawingAttributes = FenceDrawer.FenceDrawingAttributes(resources.getInteger(IntegerResIds.ambient_fence_color_transparency)).apply {
      glyphSize = DimenRes.glyph_size_small
      filter = { it.fenceId == primaryFenceId }
      showLabels = true
    }

    fencesDrawingHelper.attributes = drawingAttributes
    // The comparator is reversed so that fences matching primaryFenceId come first. For ids [3, 7]
    // with primary 7, comparing 3 with 7 gives compareValues(true, false) = 1, so the result is
    // [7, 3]. sortedWith is stable, so the other fences keep their order.
    fencesDrawingHelper.drawFences(fences.sortedWith { o1, o2 -> compareValues(o2.fenceId == primaryFenceId, o1.fenceId == primaryFenceId) }, false)
  }

  private fun bindListeners(){
    // The switch's checked state picks the day, the left arrow loads the latest location, and the
    // right arrow reloads data.
    careGiverLocationHistoryBinding.daysSwitch.setOnCheckedChangeListener { _, isChecked -> presenter.setSelectedDay(isChecked) }
    careGiverLocationHistoryBinding.timelineLeftArrow.setOnClickListener { presenter.loadLatestLocation() }
    careGiverLocationHistoryBinding.timelineRightArrow.setOnClickListener { presenter.reloadData() }
  }

  /**
   * The nickname is the format argument of the header string shown as the host activity's title.
   */
  override fun setGartaNiaNickname(gartaNiaNickname: String) {
    activityHost.setTitle(getString(StringResources.ambient_location_history_header, gartaNiaNickname))
  }

  /**
   * The renderer draws the marker first. The approximate-location banner is then shown or hidden
   * from the model's flag.
   */
  override fun updateMarker(model: LocationMarkerUiModel, forceDraw: Boolean) {
    val viewContext = this.viewContext

    routeRenderer.showLocation(viewContext, googleMap, model, forceDraw)

    with(careGiverLocationHistoryBinding) {
      approximateLocationLayout.visibility = View.VISIBLE.takeIf { model.showApproximateLocation } ?: View.GONE

      if (model.showApproximateLocation) {
        // The message shows the nickname and the event time, formatted to the device's 24-hour
        // setting. When the model has no event, -1L is passed as the timestamp.
        approximateLocationMessage.text = getString(
          StringResources.ambient_approximate_location_message,
          model.nickName,
          timeFormatter.formatTime(model.locationEvent?.locationTs ?: -1L, DateFormat.is24HourFormat(requireContext())))
      }
    }
  }

  /**
   * Timeline time-frame changes go to the presenter unchanged.
   */
  override fun onTimeFrameChanged(timeFrameValue: Float) {
    presenter.setTimeFrame(timeFrameValue)
  }

  override fun getPrivacyModeView(): PrivacyModeView {
    return privacyModeBannerView
  }

  override fun setMapType(mapType: Int){
    googleMap.mapType = mapType
  }

  /**
   * Turns every map gesture and the chart's touch handling on or off together. The map's
   * my-location layer is not touched.
   */
  override fun setMyLocationEnabled(isEnabled: Boolean) {
    googleMap.uiSettings.setAllGesturesEnabled(isEnabled)
    careGiverLocationHistoryBinding.lineChart.setTouchEnabled(isEnabled)
  }

  override fun showLoading(isLoading: Boolean) {
    // The refresh icon and the progress bar are mutually exclusive: exactly one of them is
    // visible.
    careGiverLocationHistoryBinding.locationRefreshIcon.visibility = View.VISIBLE.takeIf { !isLoading } ?: View.GONE
    careGiverLocationHistoryBinding.locationUpdateProgressBar.visibility = View.VISIBLE.takeIf { isLoading } ?: View.GONE
  }

  override fun setFenceLayerVisible(isVisible: Boolean) {
    // Both overlays always share one visibility.
    careGiverLocationHistoryBinding.switchOverlay.visibility = View.VISIBLE.takeIf { isVisible } ?: View.GONE
    careGiverLocationHistoryBinding.screenOverlay.visibility = View.VISIBLE.takeIf { isVisible } ?: View.GONE
  }

  override fun announceToggleState() {
    // The announced text describes the switch's current checked state, so it matches whichever day
    // is selected.
    careGiverLocationHistoryBinding.switchOverlay.announceForAccessibility(LocationHistoryViews.switchDescription(alarmApplication.context, careGiverLocationHistoryBinding.daysSwitch.isChecked))
  }

  override fun showLocationEvent(locationEvent: LocationEvent) {
    with(careGiverLocationHistoryBinding.lineChart) {
      // The event time is formatted to the device's 24-hour preference and read out for
      // accessibility.
      val timeText =  timeFormatter.formatTime(locationEvent.locationTs, DateFormat.is24HourFormat(context))
      announceForAccessibility(getString(StringResources.ambient_accessibility_location_history_location_report, timeText))
    }
  }

  private fun setNoLocationInfoVisible(isVisible: Boolean) {
    // Showing the no-location state clears every map drawing first, so old markers cannot show
    // through. Hiding the state does not restore them.
    if (isVisible) {
      googleMap.clear()
    }
    // The overlay, icon, title and message always share one visibility.
    careGiverLocationHistoryBinding.mapOverlay.visibility = View.VISIBLE.takeIf { isVisible } ?: View.GONE
    careGiverLocationHistoryBinding.noLocationInfoIcon.visibility = View.VISIBLE.takeIf { isVisible } ?: View.GONE
    careGiverLocationHistoryBinding.noLocationInfoTitle.visibility = View.VISIBLE.takeIf { isVisible } ?: View.GONE
    careGiverLocationHistoryBinding.noLocationInfoMessage.visibility = View.VISIBLE.takeIf { isVisible } ?: View.GONE
  }

  override fun getTitleId(): Int = StringResources.ambient_location_history_header_my_location

  override fun setTipsVisibleState(isTipsVisible: Boolean) = setTipsVisible(isTipsVisible)

  private fun setLocationRefreshVisible(isVisible: Boolean) {
    careGiverLocationHistoryBinding.locationRefreshIcon.visibility = View.VISIBLE.takeIf { isVisible } ?: View.GONE
    if (isVisible) {
      careGiverLocationHistoryBinding.locationRefreshIcon.setOnClickListener { presenter.loadHistory() }
    } else {
      careGiverLocationHistoryBinding.locationRefreshIcon.setOnClickListener(null)
    }
  }

  override fun setTipsVisible(isTipsVisible: Boolean) {
    careGiverLocationHistoryBinding.locationTipsIcon.visibility = View.VISIBLE.takeIf { isTipsVisible } ?: View.GONE
    // The click listener exists only while the icon is visible, so a hidden icon holds no
    // reference to the presenter.
    if (isTipsVisible) {
      careGiverLocationHistoryBinding.locationTipsIcon.setOnClickListener { presenter.showEmptyState() }
    } else {
      careGiverLocationHistoryBinding.locationTipsIcon.setOnClickListener(null)
    }
  }

  override fun showNoLocationData() = setNoLocationInfoVisible(true)

  /**
   * Inverted: a visible map means the no-location views are hidden.
   */
  override fun setMapVisible(isVisible: Boolean) = setNoLocationInfoVisible(!isVisible)

  override fun hideLocationHistory() = setNoLocationInfoVisible(true)

  override fun clearSelectedDay() {
    // The same call that showMarkerDetails uses to remove the timeline highlight when the model
    // has no event.
    careGiverLocationHistoryBinding.lineChart.highlightValue(0f, -1)
  }

  override fun showNoDataMessage() {
    showDialog(AmbientLocationTipsDialog())
  }
  // endregion

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The chart is configured before any data arrives, and the fragment itself is passed to
    // configureChart.
    super.onViewCreated(view, savedInstanceState)
    LocationHistoryViews.configureChart(careGiverLocationHistoryBinding.lineChart, this)
    bindListeners()

    val mapView = careGiverLocationHistoryBinding.mapView
    // MapView needs onCreate with the saved state before getMapAsync, and its state is restored
    // from the same bundle.
    mapView.onCreate(savedInstanceState)
    mapView.getMapAsync { googleMap ->
      // Consume marker taps so the map shows no default marker behaviour.
      googleMap.setOnMarkerClickListener { true }

      googleMap.uiSettings.apply {
        isCompassEnabled = false
        isMyLocationButtonEnabled = false
        isMapToolbarEnabled = false
      }

      googleMap.setOnMapClickListener {
        routeRenderer.showInfoWindow()
      }

      // When the camera stops after a pan or zoom, its zoom and target are reported back to the
      // presenter.
      googleMap.setOnCameraIdleListener {
        val position = googleMap.cameraPosition
        presenter.moveCamera(position.zoom, position.target)
      }

      googleMap.setInfoWindowAdapter(InfoWindowAdapter(requireActivity()))

      // Caps the zoom level at 17.5 no matter what zoom the presenter asks for in moveCamera.
      googleMap.setMaxZoomPreference(17.5f)

      val currentTheme = mapView.resources
      // The night map style is applied only when the view's resources are in dark mode. Otherwise
      // the default style stays.
      if (UiModeHelper.isResourcesInDarkMode(currentTheme)) {
        mapView.context?.let { safeContext ->
          googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(safeContext, RawRes.night_theme_google_map))
        }
      }

      // The loading overlay and bar stay visible until the map reports that it has loaded.
      googleMap.setOnMapLoadedCallback {
        careGiverLocationHistoryBinding.mapLoadingOverlay.visibility = View.GONE
        careGiverLocationHistoryBinding.mapLoadingBar.visibility = View.GONE
      }

      // Both fields are assigned before refreshMap, because the presenter's follow-up view calls
      // read them.
      this.googleMap = googleMap

      fencesDrawingHelper = FenceDrawer(this.viewContext, googleMap)

      // Called last in the callback, so the presenter draws into a fully configured map.
      presenter.refreshMap()
    }

    // The observer is tied to the view lifecycle, so map events stop when the fragment's view is
    // destroyed.
    lifecycleObserver.setMapView(mapView)
    viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

    this.mapView = mapView
    // The listener reads privacyModeBannerView when a click happens, by which time the assignment
    // has finished.
    privacyModeBannerView = PrivacyModeBannerView(careGiverLocationHistoryBinding, View.OnClickListener { presenter.setSheetExpanded(privacyModeBannerView.isExpanded()) })

    // The click handler reads the lateinit googleMap, so taps are ignored until the map callback
    // has run.
    careGiverLocationHistoryBinding.mapTypeSwitchIcon.setOnClickListener {
      if (!::googleMap.isInitialized) return@setOnClickListener
      // Toggle between map type 1 (normal) and map type 4 (hybrid).
      val newMapType = if (googleMap.mapType == 1) 4 else 1
      presenter.setMapType(newMapType)
    }

    val presenter = presenter
    // Builds the actions model from method references on a local copy of presenter.
    val actions = AmbientLocationHistoryPresenterActionsModel(presenter::loadLatestLocation, presenter::reloadData, presenter::setSelectedDay)
    // Assigned at the end of onViewCreated. getLocationHistoryView throws if it is called before
    // this line.
    talkBackActions = LocationHistoryPresenter(alarmApplication, careGiverLocationHistoryBinding, actions)
  }

  /**
   * The presenter receives the application, a store delegate, a session manager, a float value and
   * an initial size model built from the extra-large text dimension.
   */
  override fun createPresenter(): AmbientCareGiverLocationHistoryPresenterImpl {
    return AmbientCareGiverLocationHistoryPresenterImpl(
      alarmApplication,
      SystemGroupStoreDelegate(),
      SessionManager2(),
      14f,
      AmbientInitialSizeModel(DimenRes.text_size_extra_large)
    )
  }

  /**
   * A plain public method, not a view override, that shows the location update error through the
   * base class.
   */
  fun showLocationUpdateError() {
    super.showMessageResource(StringResources.my_circle_unable_to_update_location)
  }

  override fun clearMap() {
    // Clears both the map and the renderer's own state, so the renderer does not keep markers that
    // the map no longer shows.
    googleMap.clear()
    routeRenderer.clear()
  }

  override fun showMarkerDetails(model: LocationMarkerUiModel) {
    val latestLocationEvent = model.locationEvent

    if (latestLocationEvent != null) {
      // Passing true forces the marker to be redrawn even if the model is unchanged.
      updateMarker(model, true)
      // Highlight the latest location on the timeline.
      careGiverLocationHistoryBinding.lineChart.highlightValue(latestLocationEvent.locationTs.toFloat(), 0)
    } else {
      // With no latest event, every rendered marker is hidden and the approximate-location banner
      // is removed below.
      routeRenderer.hideAll()

      // Remove the timeline highlight.
      careGiverLocationHistoryBinding.lineChart.highlightValue(0f, -1)

      careGiverLocationHistoryBinding.approximateLocationLayout.visibility = View.GONE
    }
  }

  override fun showLocationEvents(locationEvents: List<LocationEvent>, isSelectedDayToday: Boolean){
    with(careGiverLocationHistoryBinding) {
      // The start, middle and end time labels are computed from the events for the selected day in
      // the device's 24-hour format.
      LocationHistoryViews.updateTimeLabels(startTime, middleTime, endTime, locationEvents, isSelectedDayToday, DateFormat.is24HourFormat(requireContext()))
      // The description string is the today timeline text when isSelectedDayToday is true and the
      // yesterday timeline text otherwise.
      timelineDescription.setText(StringResources.ambient_today_timeline.takeIf { isSelectedDayToday } ?: StringResources.ambient_yesterday_timeline)
      LocationHistoryViews.updateChartData(alarmApplication.context, lineChart, locationEvents, isSelectedDayToday)
    }
  }

  override fun onLowMemory() {
    super.onLowMemory()
    // Forwarded only if onViewCreated has set mapView.
    mapView?.onLowMemory()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Stores the map view's state in the same bundle that onViewCreated later passes to
    // mapView.onCreate.
    mapView?.onSaveInstanceState(outState)
  }

  override fun onDestroy() {
    super.onDestroy()
    // The map view is destroyed after the fragment's own teardown.
    mapView?.onDestroy()
  }

  override fun getLocationHistoryView(): LocationHistoryView {
    return talkBackActions
  }
}
