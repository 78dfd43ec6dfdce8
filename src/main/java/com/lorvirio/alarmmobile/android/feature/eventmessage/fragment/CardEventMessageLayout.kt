/*
 * Event message card. It takes the message ID from the cached EventMessageIdResponse once, when
 * the layout is built. markViewed requests the message details and reports a view; the details
 * response then binds the title, body and image. Tapping the card reports a click and opens a web
 * view detail screen. The dismiss dialog offers two reasons, and the dismiss response goes to
 * handleDismissResult. Clearing the ID also writes -1 into the cached response, so later reads of
 * that cache see no message.
 */
package com.lorvirio.alarmmobile.android.feature.eventmessage.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.DismissEventMessageResponse
import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.EventMessageIdResponse
import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.GetEventMessageDetailsResponse
import com.lorvirio.alarmmobile.android.fragment.WebViewBasicFragment
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import dashboard5.DashboardCard as DashboardHost
import dashboard5.DashboardTimer
import app.eventmessage.DismissEventMessageRequest
import app.eventmessage.GetEventMessageDetailsRequest
import app.eventmessage.UpdateEventMessageStatsRequest
import events.EventMessage
import app.teldezo.MwsRequest
import app.resources2.StringResources
import app.screen2.ScreenId
import app.webservice.coroutine.ResponseBase

/** Event message card layout. */
@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class CardEventMessageLayout(
    activity: BaseAlarmFragmentActivity,
    dashboardHost: DashboardHost,
    alarmApplication: AlarmAppContract,
    dashboardCard: EventMessageCard
) : CardBaseMessageLayout<EventMessageCard>(activity, dashboardHost, alarmApplication, dashboardCard) {
    override val metricId = EventMessage.metricId()

    /** Cached event message response. */
    private var eventMessageResponse: EventMessageIdResponse? = null

    /** Message ID from the cached response at creation. */
    private val updatedMessageId = getCachedResponse(EventMessageIdResponse::class.java)?.eventMessageId ?: -1

    /**
     * Resets both the layout's messageId and the cached response's ID to -1, so hasData and later
     * instances of this layout no longer find a message.
     */
    override fun clearMessageId() {
        super.clearMessageId()
        getCachedResponse(EventMessageIdResponse::class.java)?.let {
            it.eventMessageId = -1
        }
    }

    /**
     * Sends the viewed and clicked status of this message to the server.
     *
     * @param viewed has been viewed.
     * @param clicked has been clicked.
     */
    private fun sendViewStatus(viewed: Boolean, clicked: Boolean) {
        // Uses the current messageId, so it reports for whatever ID refreshContent last set. An
        // MwsRequest built from the request itself serves as its listener.
        val updateViewStatusRequest =
            UpdateEventMessageStatsRequest(selectedCustomerId, messageId, viewed, clicked)
                .also {
                    it.setListener(MwsRequest(it, alarmApplication))
                }
        sendRequest(updateViewStatusRequest)
    }

    override fun showDismissDialog() {
        // Order matters: index 0, "not relevant", is the option preselected below.
        val dismissReasons = arrayOf(
            getStringRes(StringResources.event_message_dismiss_dialog_not_relevant),
            getStringRes(StringResources.event_message_dismiss_dialog_not_interested)
        )

        // Builds a single-choice dialog with submit and cancel buttons and passes it to
        // onDialogDismissed.
        onDialogDismissed(
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
                this, 11013
            ).setTitleResourceId(StringResources.event_message_dismiss_dialog_title)
                .setSingleChoiceItems(dismissReasons)
                .setSelectedSingleChoiceItem(0)
                .setPositiveButtonResourceId(StringResources.tfa_dialog_submit)
                .setNegativeButtonResourceId(StringResources.generic_dialog_cancel_button_negative)
                .build()
        )
    }

    override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
        // Only details and dismiss responses are handled; any other type, or null, is ignored.
        when (response) {
            is GetEventMessageDetailsResponse -> {
                bindMessageItem(response.eventMessageItem)

                // The dashboard timestamp is recorded only while the card is attached to a window.
                if (isAttachedToWindow) DashboardTimer.recordTimestamp()
            }

            is DismissEventMessageResponse -> handleDismissResult(response.didSeamlesslyLogin)
        }
    }

    override fun openDetails() {
        // Opening the details counts as a click but not as a view.
        sendViewStatus(false, true)

        // The message ID is passed to the detail screen as a string.
        val createWithArguments = WebViewBasicFragment.createWithArguments<AlarmCardLayout<*>>(
            ScreenId.EVENT_MESSAGE_DETAIL, messageId.toString(), -1, "", true, false, null
        )

        openFragmentFromCard(createWithArguments, true)
    }

    override fun markViewed() {
        // Depends on refreshContent having set messageId. It sends the details request first, then
        // reports viewed=true, clicked=false.
        val getEventMessageDetailRequest =
            GetEventMessageDetailsRequest(selectedCustomerId, messageId)
                .apply {
                    setListener(MwsRequest(this, alarmApplication))
                }

        sendRequest(getEventMessageDetailRequest)
        sendViewStatus(true, false)
    }

    override fun getUpdatedMessageId(): Int {
        // Returns the value captured at construction, so a newer cached ID reaches refreshContent
        // only through a new layout instance.
        return updatedMessageId
    }

    override fun isRequestHandled(requestClass: String): Boolean {
        // Compared by canonical class name; the stats request is not in this list.
        return GetEventMessageDetailsRequest::class.java.canonicalName == requestClass ||
                DismissEventMessageRequest::class.java.canonicalName == requestClass
    }

    override fun hasData(): Boolean {
        // Reports new data when the cached response differs by equals from the last one seen. For
        // example: with no cache it returns false; on first sight it stores the response and
        // returns true; when a different response replaces it, it stores that one and returns
        // true; when the same response is seen again it returns false.
        with(getCachedResponse(EventMessageIdResponse::class.java)) {
            return when {
                this == null -> false
                eventMessageResponse == null -> {
                    eventMessageResponse = this
                    true
                }

                eventMessageResponse != this -> {
                    eventMessageResponse = this
                    true
                }

                else -> {
                    eventMessageResponse = this
                    false
                }
            }
        }
    }

    companion object
}
