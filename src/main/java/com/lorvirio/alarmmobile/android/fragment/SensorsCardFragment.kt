/*
 * Toggleable dashboard card for sensor status. updateVisibility decides whether the card is
 * visible and also records in showFlexTitle whether the flex sensors title applies. getCardType
 * reads that flag, so it gives the security sensors title until a valid response has been
 * processed. When dashboard toggles exist and this card's key is enabled, visibility follows the
 * generic eligibility check and showFlexTitle is left unchanged. The card uses a SingleTargetCard
 * delegate and a CardSensorsLayout bound to itself.
 */
package com.lorvirio.alarmmobile.android.fragment

import app.core2.AlarmAppContract
import alarm.card.BaseCard
import alarm.card.CardHost
import app.dashboard.cards2.SingleTargetCard
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import dashboard5.CardVisibility
import dashboard5.DashboardCard as DashboardHost
import app.dashboard.card.ToggleDashboardCard
import eligibility.isEligible
import app.ambient.data.SystemGroupStore
import permissions6.PermissionCheck
import app.resources2.DrawableResources
import app.resources2.StringResources
import device.sensor.SensorsCardPermissionCheck
import app.webservice.coroutine.ResponseBase

/**
 * Sensors card fragment.
 */
class SensorsCardFragment(dashboardToggles: CardVisibility? = null) : ToggleDashboardCard(dashboardToggles) {
    /**
     * Used as this card's toggle key in the dashboard toggles.
     */
    private val sortOrder: Int = 17
    /**
     * Starts false and is set only in updateVisibility, from a GetSensorStatusItemListResponse.
     */
    private var showFlexTitle = false

    override fun getDataSource(): PermissionCheck = SensorsCardPermissionCheck()

    override fun getCardName(): String? = CardSensorsLayout::class.java.canonicalName

    override fun getTitleResId(): Int = DrawableResources.icn_sensor_open

    override fun getToggleKey(): Int = sortOrder

    override fun createLayout(
        activity: BaseAlarmFragmentActivity,
        dashboardHost: DashboardHost,
        alarmApplication: AlarmAppContract,
        multiSystemAccessManager: SystemGroupStore
    ): CardSensorsLayout {
        return CardSensorsLayout(activity, dashboardHost, alarmApplication, this)
    }

    override fun <T> updateVisibility(alarmApplication: AlarmAppContract, response: T?): Boolean where T : ResponseBase {
        // Toggle path: a non-null response decides through isEligible, and the result is reported
        // to the toggles. A null response falls back to hasData for this card.
        getDashboardToggles()?.apply {
            if (isEnabled(getToggleKey())) {
                return response?.let {
                    val isEligible = (it.isEligible())
                    updateCard(this@SensorsCardFragment, isEligible, getToggleKey())
                    isEligible
                } ?: hasData(this@SensorsCardFragment)
            }
        }

        // Without an enabled toggle, only a sensor status list response can make the card visible.
        // Any other response, including null, returns false.
        if (response is GetSensorStatusItemListResponse) {
            val isEligible = response.isValid()

            if (isEligible) {
                // The flex title is used only when every non-security sensor is a flex sensor
                val securityZones = response.sensors.filter { !it.isSecuritySensor }
                // all on an empty list returns true, so the flex title also applies when every
                // sensor is a security sensor or there are no sensors. For example, one security
                // sensor plus one flex sensor gives true, while one non-flex, non-security sensor
                // gives false.
                showFlexTitle = securityZones.all { it.isFlexSensor }
            } else {
                showFlexTitle = false
            }

            // Reports eligibility to the toggles whenever they exist, even though the toggle path
            // above was not taken.
            getDashboardToggles()?.updateCard(this, isEligible, getToggleKey())
            return isEligible
        }
        return false
    }

    override fun createDelegate(
        alarmApplication: AlarmAppContract,
        dashboardCardDelegateHelper: CardHost
    ): BaseCard {
        return SingleTargetCard()
    }

    /** Whether the card reads the sensor status list: the response it registers for ([getResponseType]). */
    fun isSensorStatusEnabled(): Boolean = true

    override fun getResponseType(): Class<out ResponseBase> {
        return GetSensorStatusItemListResponse::class.java
    }

    override fun getCardType(): Int {
        return if (showFlexTitle) {
            StringResources.flex_sensors_card_title
        } else {
            StringResources.security_sensors
        }
    }
}
