/*
 * Declares the branding state the app reads and writes: action, toolbar, notification and accent
 * colors, dealer name, logos kept as raw bytes, footer state and two messages. Some colors are
 * only readable, while others have setters, including separate high-contrast, dark and dark
 * high-contrast variants. Logos can be cleared one at a time.
 */
package com.lorvirio.alarmmobile.android.util

import com.lorvirio.alarmmobile.android.webservice.response.PoweredByFooterState

interface BrandingManager {

    var actionColor: Int
    val actionButtonColor: Int
    val refreshColor: Int
    val spinnerSwipeColor: Int
    val brandingColor: Int
    val toolbarColor: Int
    var toolbarTextColor: Int
    val notificationBarColor: Int
    val dealerName: String
    var accentColor: Int
    /**
     * Logos are nullable byte arrays, so null stands for no image.
     */
    var headerLogo: ByteArray?
    var footerLogo: ByteArray?
    var loginLogo: ByteArray?
    var hashCode: Int
    var poweredByFooterState: PoweredByFooterState
    var legalAgreementsMessage: String
    var insufficientServicePlanMessage: String

    fun setCommercial(commercial: Boolean)
    fun hasCustomBrandingColor(): Boolean
    fun hasHeaderLogo(): Boolean

    fun setPrimaryColor(primaryColor: Int)
    fun setPrimaryColorHighContrast(highContrastColor: Int)
    fun setPrimaryColorDark(primaryColorDark: Int)
    fun setPrimaryColorDarkHighContrast(primaryColorDark: Int)

    fun setActionColorHighContrast(highContrastActionColor: Int)
    fun setActionColorDark(primaryColorDark: Int)
    fun setActionColorDarkHighContrast(primaryColorDark: Int)

    fun setAccentColorHighContrast(highContrastActionColor: Int)
    fun setAccentColorDark(accentColor: Int)
    fun setAccentColorDarkHighContrast(primaryColorDark: Int)

    fun setHeaderLogoDark(headerLogoDark: ByteArray)
    fun clearHeaderLogo()
    fun clearHeaderLogoDark()
    fun clearFooterLogo()
    fun clearLoginLogo()

    fun setDealerId(dealerId: Int)
}
