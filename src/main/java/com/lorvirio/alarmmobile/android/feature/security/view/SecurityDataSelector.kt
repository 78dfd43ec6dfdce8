/*
 * Routes every read and write of security card data to one of two caches, chosen on each call by
 * whether the visibility toggles were supplied and report isEnabled(0). With the toggle on,
 * SecurityResponseCache is used, which takes panic items and the active flag from its stored
 * security list. Otherwise LegacySecurityResponseCache is used, which reads them from the
 * application's panic and dashboard responses. Both caches live as long as the selector, so
 * flipping the toggle between calls leaves each cache's contents in place but sends later reads to
 * the other cache.
 */
package com.lorvirio.alarmmobile.android.feature.security.view

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.response.GetSensorStatusItemListResponse
import com.lorvirio.alarmmobile.android.webservice.response.PanicItem
import app.core2.AlarmAppContract
import dashboard5.CardVisibility

class SecurityDataSelector(alarmApplication: AlarmAppContract, dashboardToggles: CardVisibility?) {
    /**
     * When null, every call goes to the legacy cache.
     */
    private val cache: CardVisibility?
    private val legacyResponseCache: LegacySecurityResponseCache
    private val securityResponseCache: SecurityResponseCache

    init {
        cache = dashboardToggles

        securityResponseCache = SecurityResponseCache(alarmApplication)
        legacyResponseCache = LegacySecurityResponseCache(alarmApplication)
    }
    val securitySystemList: GetSecuritySystemListResponse?
        get() {
            if (cache != null && cache.isEnabled(0)) {
                return securityResponseCache.securitySystemList
            } else {
                return legacyResponseCache.securitySystemList
            }
        }

    val sensorStatusItemList: GetSensorStatusItemListResponse?
        get() {
            if (cache != null && cache.isEnabled(0)) {
                return securityResponseCache.sensorStatusItemList
            } else {
                return legacyResponseCache.sensorStatusItemList
            }
        }

    fun getPanicItems(): ArrayList<PanicItem>? {
        if (cache != null && cache.isEnabled(0)) {
            return securityResponseCache.panicItems
        } else {
            return legacyResponseCache.panicItems
        }
    }

    /**
     * Only the chosen cache is cleared; the other keeps whatever lists it holds.
     */
    fun clear() {
        if (cache != null && cache.isEnabled(0)) {
            securityResponseCache.clear()
        } else {
            legacyResponseCache.clear()
        }
    }

    val isSecurityActive: Boolean
        get() {
            if (cache != null && cache.isEnabled(0)) {
                return securityResponseCache.isSecurityActive
            } else {
                return legacyResponseCache.isDashboardSecurityActive
            }
        }

    fun setSecuritySystemList(value: GetSecuritySystemListResponse?) {
        if (cache != null && cache.isEnabled(0)) {
            securityResponseCache.securitySystemList = value
        } else {
            legacyResponseCache.securitySystemList = value
        }
    }

    fun setSensorStatusItemList(value: GetSensorStatusItemListResponse?) {
        if (cache != null && cache.isEnabled(0)) {
            securityResponseCache.sensorStatusItemList = value
        } else {
            legacyResponseCache.sensorStatusItemList = value
        }
    }


    /**
     * The result follows the chosen cache's rules: the legacy cache needs both the security and
     * sensor responses, the other needs only the security response.
     */
    fun refreshFromApplication(): Boolean {
        if (cache != null && cache.isEnabled(0)) {
            return securityResponseCache.refreshFromApplication()
        } else {
            return legacyResponseCache.refreshFromApplication()
        }
    }
}
