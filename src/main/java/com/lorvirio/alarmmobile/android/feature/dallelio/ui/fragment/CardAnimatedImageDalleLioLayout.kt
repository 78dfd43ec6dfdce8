/*
 * Backs the images dashboard card. It requests a dashboard response, shows the first recent upload
 * as an auto-paging pager of frames with a timestamp and device description, and offers a
 * full-screen details fragment and a peek-in button. refreshCard sends the request, and
 * onResponseReceived stores an eligible response and calls refreshContent, which reads the cached
 * response and calls bindItem. refreshAccessibility starts paging and registers an accessibility
 * listener, which onDetachedFromWindow removes. The view fields are lateinit and set in
 * bindContent, so bindContent must run before any other method touches them.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.activityhistory.timeline2.formatEventDateShort
import app.activityhistory.timeline2.getEventTimeDefaultZone
import app.analytics5.PendoAnalytics
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.dashboard.card.DashboardHostListener
import dashboard5.DashboardCard
import dashboard5.DashboardTimer
import app.http.HttpException2
import app.dallelio.DalleLioUtils
import app.zalnoza.thumbnail.TimeFormatter
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.view.ImageRecyclerViewAdapter
import app.teldezo.MwsRequest
import app.resources2.LayoutIds
import app.security.WebRequest
import app.ui.TextBlinkUtils
import app.ui.binding2.DalleLioCardBinding
import app.util2.DateTimeUtils
import dialogs.DialogFactory
import app.util2.addAccessibilityListener
import app.util2.pauseIfTouchExplorationEnabled
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.view.AutoPagingViewPagerOverlay
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioDashboardResponse
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import images.ImagesFolder
import dallelio.DalleLioDashboardRequest
import dallelio.DalleLioPeekRequest

/**
 * Dashboard card layout which displays the latest image sensor upload in a view pager.
 */
@SuppressLint("ViewConstructor")
class CardAnimatedImageDalleLioLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: DalleLioDashboardCard
) : AlarmCardLayout<DalleLioDashboardCard>(
    activity,
    dashboardHost,
    alarmApplication,
    dashboardCard
), DashboardHostListener {

    override fun getContentLayoutResource() = LayoutIds.card_animated_image_image_sensor_fragment

    override fun usesLayoutHost() = false

    /**
     * Fetched once when the layout is built; the metricId getter returns this same value every
     * time.
     */
    private val cardMetricId: String = ImagesFolder.metricId()

    override val metricId: String get() = cardMetricId

    /**
     * Last response the card accepted. hasData compares new cached responses against it, and
     * refreshAccessibility does nothing while it is null.
     */
    private var dashboardResponse: DalleLioDashboardResponse? = null

    private lateinit var deviceDescriptionTextView: TextView
    private lateinit var timeStamp: TextView
    /**
     * The manager and listener are kept so that the listener can be unregistered before it is
     * registered again, and on detach.
     */
    private var accessibilityManager: AccessibilityManager? = null
    private var accessibilityListener: AccessibilityManager.AccessibilityStateChangeListener? = null
    private lateinit var customViewPager: AutoPagingViewPagerOverlay
    private lateinit var noRecentUploads: TextView
    private lateinit var mainImageSection: FrameLayout
    private lateinit var fullScreenButton: ImageView
    private lateinit var peekInButton: ImageView

    /**
     * The match is by canonical class name, and only the dashboard and peek request classes are
     * claimed.
     */
    override fun isRequestHandled(requestClass: String): Boolean =
        DalleLioDashboardRequest::class.java.canonicalName == requestClass ||
            DalleLioPeekRequest::class.java.canonicalName == requestClass

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers the accessibility listener again after reattachment, because detach clears it.
        refreshAccessibility()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Order on detach: notify the card, stop paging, then unregister the listener and null
        // both references so that the next refreshAccessibility starts fresh.
        dashboardCard.onCardDetached()
        customViewPager.stopAutoPaging()
        accessibilityListener?.let { listener ->
            accessibilityManager?.removeAccessibilityStateChangeListener(listener)
        }
        accessibilityListener = null
        accessibilityManager = null
    }

    /**
     * Besides answering, stores the cached response. The result is true only when a cached
     * response exists and is unequal to the stored one. Stored null with cached A gives true;
     * stored A with cached A gives false; stored A with cached B gives true.
     */
    override fun hasData(): Boolean {
        var hasNewData = false
        val response = getCachedResponse(DalleLioDashboardResponse::class.java)
        if (response == null) {
            return false
        }

        if (dashboardResponse == null) {
            hasNewData = true
        }
        else {
            hasNewData = dashboardResponse != response
        }

        dashboardResponse = response
        return hasNewData
    }

    /**
     * Server errors are not shown, and the card's cache flag goes with the request as its
     * forceServerError. The incremental bundle is restored by restoreIncrementalMetric when the
     * response arrives.
     */
    override fun refreshCard() {
        super.refreshCard()
        val request = DalleLioDashboardRequest(
            alarmApplication.customerId,
            suppressServerErrorMessage = true,
            forceServerError = dashboardCard.isCacheValid()
        )
        request.setListener(
            MwsRequest(
                request,
                alarmApplication,
                createIncrementalMetricBundle()
            )
        )
        sendRequest(request)
    }

    override fun onDashboardHidden() {
        super.hideCard()
    }

    override fun onDashboardShown() {
        super.showCard()
    }

    /**
     * Any request error hides the card, whatever the exception is.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?) {
        onDashboardHidden()
    }

    /**
     * Only dashboard responses are handled. If the card is loaded and the response is not
     * eligible, only the host is notified and the response is not stored. If it is eligible, the
     * card stores it, redraws, restarts paging and accessibility, and restores the metric bundle.
     * If the card is not loaded, only the peek button state is refreshed.
     */
    override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
        if (response is DalleLioDashboardResponse) {
            val isLoaded = dashboardCard.isLoaded()
            if (isLoaded) {
                if (!response.isEligible()) {
                    notifyFragmentHost()
                } else {
                    dashboardResponse = response
                    refreshContent()
                    refreshAccessibility()
                    restoreIncrementalMetric(extraData)
                }
            }
            else {
                refreshPeekInButton()
            }
            // The timestamp is recorded here only for a loaded, attached card; refreshContent
            // records it when the card is not loaded.
            if (isLoaded && isAttachedToWindow) DashboardTimer.recordTimestamp()
        }
    }

    /**
     * Copies the event's frames, id and sensor name into the bundle, together with a date and a
     * time already formatted for the current context.
     */
    private fun putDetailExtras(bundle: Bundle, item: EventHistoryItem) {
        bundle.putIntArray("UPLOADED_FRAMES", item.uploadedFrames)
        bundle.putLong("EVENT_ID", item.correlatedId)
        bundle.putString("SENSOR_NAME", item.deviceDescription)
        bundle.putString(
            "DATE_FORMATTED",
            item.formatEventDateShort(context)
        )
        bundle.putString(
            "TIME_FORMATTED",
            item.getEventTimeDefaultZone(context)
        )
    }

    override fun bindContent(contents: View) {
        Logger2.logVerbose("APPS-23238 / init: initialize views")
        val binding = DalleLioCardBinding.bind(contents)
        customViewPager = binding.dalleLioPager
        noRecentUploads = binding.noRecentUploadsText
        mainImageSection = binding.imageSection
        timeStamp = binding.timestampText
        peekInButton = binding.peekInButton
        // INVISIBLE rather than GONE, so the description keeps its layout space while hidden.
        deviceDescriptionTextView = binding.deviceDescText.apply { visibility = View.INVISIBLE }
        fullScreenButton = binding.gotoFeatureButton
    }

    private fun createPeekInDialog(dalleLioList: ArrayList<DalleLioCameraItem>): AlarmDialogFragmentNew =
        DialogFactory.createDalleLioPeekInDialog(this, resources, dalleLioList, -1)

    /**
     * Switches the card from the no-uploads state to the image state for one event. It sets the
     * timestamp text and its spoken form, then builds a frame adapter for the event and starts the
     * pager at frame 0. It also wires the full-screen button to open the details for this same
     * item.
     */
    private fun bindItem(item: EventHistoryItem) {
        noRecentUploads.visibility = View.GONE
        mainImageSection.visibility = View.VISIBLE
        timeStamp.apply {
            visibility = View.VISIBLE
            text = TimeFormatter.formatDateTime(context, item.eventTime.time, DateTimeUtils.defaultTimeZone())
            contentDescription = DateTimeUtils.formatAccessibleTime(
                context,
                item.getEventTimeDefaultZone(context),
                item.eventTime.time,
                true
            )
        }

        val frameCount = item.uploadedFrames

        // The cast throws ClassCastException unless alarmApplication is an AlarmApplication.
        val adapter = ImageRecyclerViewAdapter(
            LayoutIds.image_sensor_details_content_page,
            ImageView.ScaleType.CENTER_CROP,
            false,
            item.correlatedId,
            alarmApplication as AlarmApplication,
            frameCount,
            0,
            null
        )

        deviceDescriptionTextView.text = item.deviceDescription

        customViewPager.apply {
            bindAdapter(adapter, true, false)
            setCurrentFrame(0)
            setAutoPagingListener(object : AutoPagingViewPagerOverlay.AutoPagingListener {
                override fun onPlayPauseToggled(){
                    deviceDescriptionTextView.apply {
                        // Blinks the device description each time play or pause is toggled.
                        TextBlinkUtils.blink(this, 900, 3000)
                    }
                }

                override fun onPageSelected(position: Int) {
                }


            })

            // Runs only when refreshAccessibility has set the manager since the last detach;
            // otherwise the pager is not paused here.
            accessibilityManager?.let { pauseIfTouchExplorationEnabled(it, this) }
        }

        fullScreenButton.apply {
            visibility = View.VISIBLE
            // Each click builds a new details fragment from this item's extras and tracks the
            // analytics event before opening it.
            setOnClickListener {
                val fragment = DalleLioDetailsFragmentMvp()
                val bundle = Bundle()
                putDetailExtras(bundle, item)
                fragment.arguments = bundle
                PendoAnalytics.trackLocationEvent("Images", "Dashboard", "View Image")
                openFragmentFromCard(fragment, true)
            }
        }
    }

    /**
     * Reads the cached response rather than dashboardResponse. When there are neither uploads nor
     * camera items, it returns without changing or showing anything.
     */
    override fun refreshContent() {
        val response = getCachedResponse(DalleLioDashboardResponse::class.java)

        response?.let {response ->
            val lastImageUploads = response.lastImageUploads

            // Check for image sensor uploads and display appropriate content
            if (lastImageUploads.isEmpty() && response.dalleLioCameraItems.isEmpty()) { return }
            // Only the first entry of lastImageUploads is shown.
            if (lastImageUploads.isNotEmpty()) {
                bindItem(lastImageUploads[0])
            } else {
                // Cameras exist but nothing was uploaded, so the card shows the no-uploads text in
                // place of the image, timestamp and full-screen button.
                timeStamp.visibility = View.GONE
                noRecentUploads.visibility = View.VISIBLE
                mainImageSection.visibility = View.GONE
                fullScreenButton.visibility = View.GONE
            }

            // Set the peek button
            peekInButton.apply {
                val dalleLioList = response.dalleLioCameraItems
                // The button is shown only when hasVisibleCameras is true. The click listener is
                // attached only when the camera feature is also enabled, but fade and enabled
                // state are applied whenever the button is visible.
                val isVisible = DalleLioUtils.hasVisibleCameras(dalleLioList)
                if (isVisible) {
                if (DalleLioUtils.isCameraFeatureEnabled()) {
                    setOnClickListener { onDialogDismissed(createPeekInDialog(dalleLioList)) }
                }
                    setButtonFade(this)
                    updatePeekInButton()
                }
                visibility = if (isVisible) View.VISIBLE else View.GONE
            }

            // Reached whenever some content was bound, so the card is shown in both the upload and
            // no-upload cases.
            onDashboardShown()

            if (!dashboardCard.isLoaded()) DashboardTimer.recordTimestamp()

          }
    }

    /**
     * Does nothing until a response has been accepted. Removing the old listener before
     * registering a new one keeps attach and each response from stacking listeners.
     */
    private fun refreshAccessibility() {
        if (dashboardResponse != null) {
            customViewPager.startAutoPaging()
            accessibilityListener?.let { listener ->
                accessibilityManager?.removeAccessibilityStateChangeListener(listener)
            }
            // The safe cast gives null when the service is missing or of another type, and then no
            // listener is registered.
            accessibilityManager = activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            accessibilityManager?.let {
                accessibilityListener = addAccessibilityListener(it, customViewPager)
            }
        }
    }

    /**
     * Alpha 255 is fully opaque and 127 about half, so a disabled button looks dimmed. When there
     * is no drawable, only isEnabled changes.
     */
    private fun updatePeekInButton() {
        peekInButton.apply {
            val enabled = DalleLioUtils.isCameraFeatureEnabled()
            drawable?.let { it.alpha = if (enabled) 255 else 127 }
            isEnabled = enabled
        }
    }

    /**
     * Used for responses that arrive while the card is not loaded; it only recomputes the button's
     * enabled state and dimming.
     */
    private fun refreshPeekInButton() {
        updatePeekInButton()
    }

}
