/*
 * Shows a dashboard card for escalated video events. It has a horizontal strip of thumbnails,
 * verify and cancel buttons, a countdown text and a progress bar. As the view half of an MVP pair,
 * it forwards button and thumbnail clicks to the presenter from createPresenter, and the presenter
 * calls back into the CynoRelVideoView methods to change what is shown. bindContent must run
 * before any of those methods, because it sets the lateinit binding and progress bar. The
 * navigation methods open live video, a device screen or event playback, each tagged with the
 * "Actionable Notification" source string.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.view.View
import android.widget.ProgressBar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import launcher.LoginActionSheetLauncher
import activityhistory.timeline.ThumbnailAdapterItem
import app.activityhistory3.ThumbnailClickListener
import app.cynorel.CynoRelVideoCard
import compat.ContextColors
import app.core2.AlarmAppContract
import app.dashboard.card.DashboardCardListener
import dashboard5.DashboardCard
import app.intent2.IntentHandler as DoorbellLaunchHost
import app.intent.handler.IntentHandler as FullscreenLaunchHost
import app.irrigation.actions.EventFilter
import metrics.MetricIds
import app.resources2.ColorResources
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.ui.binding2.CynoRelVideoCardBinding
import app.ui.disableAlarmButton
import app.ui.DisplayUnits.dpToPixels
import app.ui.enableAlarmButton
import app.util2.BundleUtils
import app.verification.VerificationListener
import com.lorvirio.alarmmobile.android.activity.VelnoDexActivity
import com.lorvirio.alarmmobile.android.activity.LandscapeFullscreenActivity
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.actionsheet.CynoRelVideoActionSheetPresenter
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.presenter.CynoRelVideoPresenter
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.presenter.CynoRelVideoPresenterImpl
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.CynoRelEscalatedEventsResponse
import com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice.EscalatedEvent
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment.BraleRioExoPlaybackFragment
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmMvpCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
internal class CynoRelVideoCardLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardCard,
    alarmApplication: AlarmAppContract,
    dashboardCard: CynoRelVideoCard,
) :
    AlarmMvpCardLayout<VerificationListener, CynoRelVideoView, CynoRelVideoPresenter, CynoRelVideoCard>(
        activity,
        dashboardHost,
        alarmApplication,
        dashboardCard
    ),
    CynoRelVideoView, ThumbnailClickListener {

    /**
     * Created on the first showEvents call and then reused, so later calls only submit a new list
     * to the same adapter.
     */
    private var eventAdapter: EscalatedEventAdapter? = null
    private val cardLayoutResId: Int = LayoutIds.card_cancel_verify_video_event
    override val metricId: String = MetricIds.CANCEL_VERIFY.value

    /**
     * Set in bindContent; any view method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardLayoutBinding: CynoRelVideoCardBinding

    private lateinit var progressBar: ProgressBar

    override fun getContentLayoutResource(): Int {
        return cardLayoutResId
    }

    override fun hasMainHeader(): Boolean {
        return false
    }

    override fun bindContent(content: View) {
        cardLayoutBinding = CynoRelVideoCardBinding.bind(content)
        cardLayoutBinding.cardCynoRelProgressBar.let {
            progressBar = it
            // Kept as a field so setStatusBar can update it without going through the binding; its
            // drawable is tinted once here with the confirm_alarm color.
            it.progressDrawable.setColorFilter(ContextColors.getColor(context, ColorResources.confirm_alarm), PorterDuff.Mode.ADD)
        }

        // Both buttons go through the same presenter call, verify with true and cancel with false.
        cardLayoutBinding.verifyButton.setOnClickListener(::onVerifyClick)
        cardLayoutBinding.cancelButton.setOnClickListener(::onCancelClick)
    }

    private fun onVerifyClick(view: View) {
        presenter.setVerifyState(true)
    }

    private fun onCancelClick(view: View) {
        presenter.setVerifyState(false)
    }

    override fun hasData(): Boolean {
        return true
    }

    override fun usesLayoutHost(): Boolean {
        return false
    }

    override fun showEvents(eventItems: List<EscalatedEvent>) {
        val md = resources.displayMetrics
        val dpPadding = 24
        val pixelPadding = dpToPixels(dpPadding)
        // Usable width is the display width less 24dp; for example, a 1080px display at density 3
        // loses 72px, leaving 1008.
        val screenWidth = md.widthPixels - pixelPadding.toFloat()

        // The layout manager, adapter and animator are attached only once, so repeated showEvents
        // calls keep scroll position and animate diffs.
        if (eventAdapter == null) {
            eventAdapter = EscalatedEventAdapter(
                this
            )

            cardLayoutBinding.eventRecyclerView.let {
                it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = eventAdapter
                it.itemAnimator = DefaultItemAnimator()
            }
        }

        cardLayoutBinding.eventRecyclerView.visibility = View.VISIBLE

        // With 1008px available: landscape gives 403.2, portrait with two or more events gives
        // 705.6 so the next card peeks in, and a single portrait event takes the full 1008.
        val thumbnailWidth = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            screenWidth * 0.4
        else if (eventItems.size > 1)
            screenWidth * .7
        else
            screenWidth.toDouble()

        // Newest first, then on-demand events ahead of the others
        val sortedList = eventItems.sortedWith(EventDateComparator()).sortedWith(EscalatedFlagComparator())

        // sortedWith is stable, so the flag sort keeps the date order inside the on-demand group
        // and inside the other group. Each event is then wrapped with its thumbnail request and a
        // width truncated to whole pixels (705.6 becomes 705).
        val items = sortedList.map {
            CynoRelVideoItem(
                it,
                it.buildThumbnailRequest(alarmApplication.customerId, EventFilter()),
                thumbnailWidth.toInt()
            )
        }

        // The adapter is non-null here because the block above sets it; the differ compares the
        // new list against the current one before updating rows.
        eventAdapter?.submitList(items)
    }

    override fun setVerifyButtonVisible(visible: Boolean) {
        cardLayoutBinding.verifyButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setCancelButtonVisible(visible: Boolean) {
        cardLayoutBinding.cancelButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTimeRemainingText(minutesAndSeconds: String) {
        cardLayoutBinding.timeRemainingText.text = resources.getString(
            StringResources.time_remaining_with_time,
            minutesAndSeconds
        )
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        if (enabled) {
            cardLayoutBinding.cancelButton.enableAlarmButton()
            cardLayoutBinding.verifyButton.enableAlarmButton()
        } else {
            cardLayoutBinding.cancelButton.disableAlarmButton()
            cardLayoutBinding.verifyButton.disableAlarmButton()
        }
    }

    override fun setStatusBar(percent: Float) {
        // percent is a fraction of the bar's max; with a max of 100, 0.25 gives 25 and 1.0 fills
        // the bar.
        progressBar.progress = (progressBar.max * percent).toInt()
    }

    override fun setCancelButtonToPrimaryColor() {
        cardLayoutBinding.cancelButton.let {
            // Tints the button's existing background drawable rather than replacing it, and
            // switches the text to white for contrast.
            it.background.setTint(it.resources.getColor(ColorResources.confirm_alarm))
            it.setTextColor(it.resources.getColor(ColorResources.white))
        }
    }

    override fun setCancelOnlyText() {
        cardLayoutBinding.cancelOnlyText.text = resources.getText(StringResources.cancel_verify_video_cancel_only_prompt)
    }

    override fun openVelnoDex(deviceId: Int) {
         // The activity is passed only if it implements the doorbell IntentHandler; otherwise null
         // is passed.
         VelnoDexActivity.launch(
             context,
             false,
             deviceId,
             "Actionable Notification",
             activity as? DoorbellLaunchHost
         )
    }

    override fun openLandscapeVideo(deviceId: Int) {
        // Starts live fullscreen video for this one device; LIMIT_TO_ONE_CAMERA keeps the
        // fullscreen view to that camera.
        val fullscreenCameraBundle = BundleUtils.createIntBundle(
            "EXTRA_DEVICE_ID",
            deviceId
        ).apply {
            putBoolean("LIMIT_TO_ONE_CAMERA", true)
            putString("EVENT_SOURCE", "Actionable Notification")
        }

        LandscapeFullscreenActivity.launch(context, LandscapeFullscreenActivity.FullscreenLiveCameraFactory(), fullscreenCameraBundle, true, false, activity as? FullscreenLaunchHost)
    }

    override fun showBraleRio(eventId: String) {
        // The playback fragment gets a one-element list, so only this event is played before the
        // fragment is opened from the card.
        val fragment = BraleRioExoPlaybackFragment.newInstance(
            listOf(eventId),
            true,
            "Actionable Notification",
        )

        openFragmentFromCard(fragment, true)
    }

    override fun createPresenter(): CynoRelVideoPresenter =
        CynoRelVideoPresenterImpl(alarmApplication, multiSystemAccessManager, requestManager)

    /**
     * The action sheet gets its own presenter seeded with the escalated-events response. It shares
     * this card's application, access manager and request manager.
     */
    override fun showActionSheet(context: Context, response: CynoRelEscalatedEventsResponse) {
        val actionSheetPresenter = CynoRelVideoActionSheetPresenter(
            alarmApplication,
            multiSystemAccessManager,
            requestManager,
            response
        )

        val actionSheet = LoginActionSheetLauncher(alarmApplication)
            .createDialog(actionSheetPresenter)

        showDialog(actionSheet)
    }

    override fun closeFromParent() {
        // If there is no current fragment, or it is not a DashboardCardListener, nothing happens.
        activity.getCurrentFragment()?.let {
            (it as? DashboardCardListener)?.onCardChanged(dashboardCard)
        }
    }

    override fun onThumbnailClicked(thumbnailItem: ThumbnailAdapterItem) {
        // Reached through the adapter, which passes this layout to each row as its
        // ThumbnailClickListener; the ids and types stored on the thumbnail item go straight into
        // the cancel request.
        presenter.sendCancelRequest(thumbnailItem.getCorrelatedId(), thumbnailItem.getEventType(), thumbnailItem.getDeviceId(), thumbnailItem.getDeviceTypeId())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        // The request code, result code and intent are ignored; any result only notifies the
        // fragment host.
        notifyFragmentHost()
    }

    class EventDateComparator : Comparator<EscalatedEvent> {
        override fun compare(event1: EscalatedEvent, event2: EscalatedEvent): Int {
            // The arguments are swapped, so events sort by escalatedEventDateUtc in descending
            // order; compareValues places a null date after all non-null ones.
            return compareValues(event2.escalatedEventDateUtc, event1.escalatedEventDateUtc)
        }
    }

    class EscalatedFlagComparator : Comparator<EscalatedEvent> {
        override fun compare(event1: EscalatedEvent, event2: EscalatedEvent): Int {
            // The flags are negated because false sorts before true, so on-demand events (negated
            // to false) come first.
            val lhs = !event1.isOnDemand
            val rhs = !event2.isOnDemand

            return lhs.compareTo(rhs)
        }
    }
}
