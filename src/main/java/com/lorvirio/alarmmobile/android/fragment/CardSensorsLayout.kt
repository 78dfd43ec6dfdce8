/*
 * Dashboard card that lists up to three sensors inline and puts the rest in an expandable footer.
 * refreshCard sends a sensor-status request. onResponseReceived passes the response to the store
 * chosen at construction, then either redraws or notifies the fragment host if the account is not
 * eligible. Redrawing queues bindSensorItems on the activity, which fills the content view and
 * footer and shows the card. A request error hides the card and its footer. bindContent must run
 * before any response is handled, because it initializes the lateinit views and the store.
 */
package com.lorvirio.alarmmobile.android.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.android.feature.security.view.SecuritySystemDataSource
import com.lorvirio.alarmmobile.android.feature.security.view.SensorStatusDataSource
import com.lorvirio.alarmmobile.android.feature.security.view.SensorStatusView
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import com.lorvirio.alarmmobile.android.view.SensorsCardHolder
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.commonui.view.layout.CardFooterLayout
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity

import app.core2.AlarmAppContract
import dashboard5.DashboardCard as DashboardHost
import dashboard5.DashboardTimer
import app.dashboard.card.DashboardHostListener
import app.ui.binding2.SensorStatusBinding
import app.http.HttpException2
import app.teldezo.MwsRequest
import app.security.WebRequest
import app.resources2.LayoutIds
import security.display.SecurityViewUtils
import sensors.SensorsMetric
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.request.GetSensorStatusItemListRequest as SensorStatusModel
import app.webservice.coroutine.ResponseBase

@SuppressLint("ViewConstructor")
@StabilityInferred(parameters = 0)
class CardSensorsLayout(
  activity: BaseAlarmFragmentActivity,
  dashboardHost: DashboardHost,
  alarmApplication: AlarmAppContract,
  dashboardCard: SensorsCardFragment,
) : AlarmCardLayout<SensorsCardFragment>(
  activity,
  dashboardHost,
  alarmApplication,
  dashboardCard
), DashboardHostListener {

  /**
   * These are set in bindContent. Reading them earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var contentSensors: SensorStatusView
  private lateinit var cardFooterLayout: CardFooterLayout
  private lateinit var sensorsCardFooter: SensorsCardHolder

  /**
   * Chosen once from the card's flag: the sensor-status source when it is enabled, otherwise the
   * security-system source. Every later read goes through this store.
   */
  private var sensorsPresenter: SensorStatusStore = if (dashboardCard.isSensorStatusEnabled()) {
    SensorStatusDataSource(alarmApplication)
  } else {
    SecuritySystemDataSource(alarmApplication)
  }

  private val contentLayoutResource = LayoutIds.card_sensors
  override val metricId = SensorsMetric.getMetricId()

  override fun getContentLayoutResource(): Int = contentLayoutResource

  override fun usesLayoutHost(): Boolean = false

  /**
   * Only sensor-status responses are handled. An eligible response redraws and restores the
   * incremental metric from extraData. An ineligible one only notifies the fragment host.
   */
  override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
    if (response is GetSensorStatusItemListResponse) {
      sensorsPresenter.setResponse(response)
      if (response.isEligible()) {
        refreshContent()
        this.restoreIncrementalMetric(extraData)
      } else {
        this.notifyFragmentHost()
      }
      // With the business-hour filter active, the timestamp is recorded here, and only while
      // attached. refreshContent records it only when the filter is inactive, so a response
      // records it from at most one of the two paths.
      if (BusinessHourFilterData.isFilterActive() && this.isAttachedToWindow) {
        DashboardTimer.recordTimestamp()
      }
    }
  }

  override fun hasData(): Boolean {
    return sensorsPresenter.isAvailable()
  }

  override fun isHeaderEnabled(): Boolean = false

  override fun bindContent(content: View) {
    contentSensors = SensorStatusBinding.bind(content).root
    // The store is initialized before any response can be set on it.
    sensorsPresenter.init()
    // A new footer is created on every bind and appended to cardContainer. If cardContainer is
    // null, the footer is configured but not attached.
    cardFooterLayout = CardFooterLayout(context, true).also {
      sensorsCardFooter = SensorsCardHolder(it.getContext(), it.footerHeaderLayout)
      // The footer starts on the tab index that tabFooterHelper keeps for this class.
      it.setUpWithFooter(sensorsCardFooter, tabFooterHelper.getTabIndex(CardSensorsLayout::class.java))
      it.setFooterTabClickListener(object : CardFooterLayout.TabClickListener {
        override fun getSelectedIndex(): Int {
          return tabFooterHelper.getTabIndex(this@CardSensorsLayout::class.java)
        }

        // Tapping the selected tab removes it, and tapping any other tab selects it.
        override fun onTabClick(tabIndex: Int) {
          if (getSelectedIndex() == tabIndex) {
            tabFooterHelper.removeTab(this@CardSensorsLayout::class.java)
          } else {
            tabFooterHelper.selectTab(this@CardSensorsLayout::class.java, tabIndex)
          }
        }
      })
      cardContainer?.addView(it)
      it.showFooter()
    }
  }

  /**
   * Does nothing when the store has no response or the response has no sensors. Otherwise binding
   * is deferred through activity.enqueueAction.
   */
  override fun refreshContent() {
    val sensorItemListResponse = sensorsPresenter.getResponse()

    val sensors = sensorItemListResponse?.sensors
    if (sensors?.isNotEmpty() == true) {
      activity.enqueueAction { bindSensorItems() }
      if (!BusinessHourFilterData.isFilterActive()) {
        DashboardTimer.recordTimestamp()
      }
    }
  }

  override fun refreshCard() {
    super.refreshCard()

    val request = SensorStatusModel(alarmApplication.customerId, true, true,
                                    BusinessHourFilterData.getFilterValue())
    // The MwsRequest carries the incremental-metric bundle and is attached as the request's
    // listener before the request is sent.
    val mwsRequest = MwsRequest<GetSensorStatusItemListResponse>(request, alarmApplication, this.createIncrementalMetricBundle())
    request.setListener(mwsRequest)
    this.sendRequest(request)
  }

  /**
   * Any request error hides the card, and its footer too if the card was actually hidden.
   */
  override fun <T : WebRequest<*>> onRequestError(request: T?, httpException: HttpException2?) {
    this.onDashboardHidden()
  }

  override fun onDashboardShown() {
    super.showCard()
  }

  override fun onDashboardHidden() {
    val hidden = super.hideCard()
    if (hidden) {
      cardFooterLayout.hideFooter()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // The business-hour filter state is cleared on detach, so a reattached card starts with no
    // filter.
    BusinessHourFilterData.clear()
  }

  /**
   * Needs both items and a response from the store. The first MAX_SENSORS_PREVIEW sensors go in
   * the content view and the remainder go in the footer. Example: 5 sensors puts 3 inline and 2 in
   * a shown footer; 3 sensors hides the footer. An empty list leaves the UI untouched and does not
   * show the card.
   */
  fun bindSensorItems() {
    sensorsPresenter.getItems()?.also { items ->
      sensorsPresenter.getResponse()?.also { sensorItemListResponse ->
        val allSensors = sensorItemListResponse.filterSensors(false)
        if (allSensors.isNotEmpty()) {
          val sensors = allSensors.take(MAX_SENSORS_PREVIEW)

          val modelsToShow = SecurityViewUtils.wrapSensors(sensors, uberPollingManager)
          contentSensors.setSensorsUI(modelsToShow, items, null)
          if (allSensors.size > MAX_SENSORS_PREVIEW) {
            cardFooterLayout.showFooter()
            sensorsCardFooter.setSensors(SecurityViewUtils.wrapSensors(
                allSensors.drop(MAX_SENSORS_PREVIEW), uberPollingManager), items)
          } else {
            cardFooterLayout.hideFooter()
          }
          this.onDashboardShown()
        }
      }
    }
  }

  /**
   * Only the sensor-status request class is claimed by this card.
   */
  override fun isRequestHandled(requestClass: String): Boolean =
      requestClass == SensorStatusModel::class.java.canonicalName

  companion object {
    /**
     * Maximum number of sensors shown inline; any beyond this go to the footer.
     */
    private const val MAX_SENSORS_PREVIEW = 3
  }
}
