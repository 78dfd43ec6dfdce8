/*
 * Dashboard message card for an upsell offer. The offer id is read once from a cached offer-id
 * response when the card is built. markViewed requests the offer details, and the details response
 * binds the message. A dismissal response takes priority over details in both refreshContent and
 * hasData. hasData checks three cached responses in a fixed order and stops at the first that
 * changed.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.android.feature.eventmessage.fragment.CardBaseMessageLayout
import com.lorvirio.alarmmobile.android.feature.upsell.webservice.UpsellOfferIdResponse
import com.lorvirio.alarmmobile.android.webservice.response.DismissUpsellOfferResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetUpsellOfferDetailsResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew.AlarmDialogFragmentBuilder

import app.core2.AlarmAppContract
import dashboard5.DashboardCard as DashboardHost
import dashboard5.DashboardTimer
import app.teldezo.MwsRequest
import app.webservice.request.DismissUpsellOfferRequest
import app.webservice.request.GetUpsellOfferDetailsRequest
import app.resources2.StringResources
import app.screen2.ScreenId
import app.upsell.UpsellItem
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
@SuppressLint("ViewConstructor")
class CardUpsellLayout(
  activity: BaseAlarmFragmentActivity,
  dashboardHost: DashboardHost,
  alarmApplication: AlarmAppContract,
  dashboardCard: UpsellDashboardCard)
  : CardBaseMessageLayout<UpsellDashboardCard>(activity, dashboardHost, alarmApplication, dashboardCard) {

  /**
   * Last dismissal, offer-id and details responses seen. hasData and refreshContent compare and
   * reuse them.
   */
  private var dismissResponse: DismissUpsellOfferResponse? = null
  private var upsellOfferIdResponse: UpsellOfferIdResponse? = null
  private var offerDetailsResponse: GetUpsellOfferDetailsResponse? = null
  override val metricId = UpsellItem.metricId()
  /**
   * Read once at construction, and -1 when no offer-id response is cached. Later cache changes do
   * not alter it.
   */
  private val updatedMessageId: Int = getCachedResponse(UpsellOfferIdResponse::class.java)?.upsellOfferId ?: -1

  override fun getUpdatedMessageId(): Int = updatedMessageId

  /**
   * Also sets the cached offer id to -1, so a card built afterwards reads -1 as its updated
   * message id.
   */
  override fun clearMessageId() {
    super.clearMessageId()
    getCachedResponse(UpsellOfferIdResponse::class.java)?.also {
      it.upsellOfferId = -1
    }
  }

  override fun showDismissDialog() {
    // Title and body are joined by a newline. The span shrinks everything after the first newline
    // to 60%. Example: for "Title\nBody", indexOf gives 5, so the span covers indexes 6 to 10.
    val fullTitle = getStringRes(StringResources.upsell_dismiss_dialog_title) + "\n" + getStringRes(
        StringResources.upsell_dismiss_dialog_body)

    val titleSpannable = SpannableString(fullTitle)
    titleSpannable.setSpan(RelativeSizeSpan(.6f), fullTitle.indexOf("\n") + 1, fullTitle.length,
                           Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // Two dismissal reasons; the first is preselected at index 0.
    val radioButtonItems = arrayOf(getStringRes(StringResources.upsell_dismiss_dialog_not_relevant), getStringRes(
        StringResources.upsell_dismiss_dialog_not_interested))

    val dialog = AlarmDialogFragmentBuilder(this, CARD_UPSELL_DISMISS_OFFER_DIALOG_FRAGMENT_TAG).setTitleSpannable(
        titleSpannable).setSingleChoiceItems(radioButtonItems).setSelectedSingleChoiceItem(
        0).setPositiveButtonResourceId(StringResources.tfa_dialog_submit).setNegativeButtonResourceId(
        StringResources.generic_dialog_cancel_button_negative).build()

    onDialogDismissed(dialog)
  }

  /**
   * A details response is stored and bound, and the timestamp is recorded only while attached. A
   * dismissal response is stored and handled using its seamless-login flag. Any other response is
   * ignored.
   */
  override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
    if (response is GetUpsellOfferDetailsResponse) {
      offerDetailsResponse = response
      bindMessageItem(response.offerDetails)

      if (isAttachedToWindow) {
        DashboardTimer.recordTimestamp()
      }
    } else if (response is DismissUpsellOfferResponse) {
      dismissResponse = response
      handleDismissResult(response.didSeamlesslyLogin)
    }
  }

  override fun openDetails() {
    // Opens the offer-detail web screen with messageId as a string; true adds it to the back
    // stack.
    openFragmentFromCard(
        WebViewBasicFragment.newInstanceWithSpecificId(ScreenId.UPSELL_OFFER_DETAIL, messageId.toString(),
                                         StringResources.nav_discover),
        true)
  }

  override fun markViewed() {
    // Requests the details for the selected customer and current messageId. Unlike the sensors
    // card, no metric bundle is passed.
    val request = GetUpsellOfferDetailsRequest(selectedCustomerId, messageId)
    request.setListener(MwsRequest(request, alarmApplication))
    sendRequest(request)
  }

  override fun refreshContent() {
    super.refreshContent()

    // A stored dismissal wins: also returns it non-null, so the elvis branch that binds the
    // details runs only when no dismissal exists.
    dismissResponse?.also {
      handleDismissResult(it.didSeamlesslyLogin)
    } ?: offerDetailsResponse?.also {
      bindMessageItem(it.offerDetails)
    }
  }

  override fun isRequestHandled(requestClass: String): Boolean {
    // Both the details and the dismissal request classes are claimed by this card.
    return GetUpsellOfferDetailsRequest::class.java.canonicalName == requestClass || DismissUpsellOfferRequest::class.java.canonicalName == requestClass
  }

  override fun hasData(): Boolean {
    var hasData = false

    // A new dismissal short-circuits the two later checks, so their stored responses are not
    // updated on this call.
    getCachedResponse(DismissUpsellOfferResponse::class.java)?.also {
      if (dismissResponse != it) {
        dismissResponse = it
        hasData = true
      }
    }

    if (!hasData) {
      getCachedResponse(GetUpsellOfferDetailsResponse::class.java)?.also {
        if (offerDetailsResponse != it) {
          offerDetailsResponse = it
          hasData = true
        }
      }
    }

    if (!hasData) {
      // The first offer-id response counts as new. After that, only an unequal one does, though
      // the stored value is replaced either way.
      getCachedResponse(UpsellOfferIdResponse::class.java)?.also { response ->
        upsellOfferIdResponse?.also {
          hasData = it != response
          upsellOfferIdResponse = response
        } ?: let {
          upsellOfferIdResponse = response
          hasData = true
        }
      }
    }

    return hasData
  }

  companion object {
    /**
     * Tag passed to the dialog builder to identify the dismiss-offer dialog.
     */
    private const val CARD_UPSELL_DISMISS_OFFER_DIALOG_FRAGMENT_TAG = 10021
  }
}
