/*
 * Holds the dealer branding reply that Moshi fills from the JSON keys named in each @Json
 * annotation, on top of the shared BaseMwsResponse fields. Colors are plain Ints defaulting to 0,
 * so an unset color reads as 0 rather than null. The footer state is kept as its raw Int, and
 * brandingState converts it to and from VisibilityState.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.visibility.VisibilityState

@JsonClass(generateAdapter = true)
class GetDealerBrandingResponse : BaseMwsResponse() {
    @Json(name = "DealerName")
    var dealerName: String? = null

    @Json(name = "DealerId")
    var dealerId = 0

    /**
     * This is the reply's HashCode value as an ordinary property, separate from the hashCode()
     * method that Any declares.
     */
    @Json(name = "HashCode")
    var hashCode = 0

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    @Json(name = "ApplicationRibbonName")
    lateinit var applicationRibbonName: String

    @Json(name = "AccentColor")
    var accentColor = 0

    @Json(name = "AccentColorDark")
    var accentColorDark = 0

    @Json(name = "AccentColorHighContrast")
    var accentColorHighContrast = 0

    @Json(name = "AccentColorDarkHighContrast")
    var accentColorDarkHighContrast = 0

    @Json(name = "ActionColor")
    var actionColor = 0

    @Json(name = "ActionColorDark")
    var actionColorDark = 0

    @Json(name = "ActionColorHighContrast")
    var actionColorHighContrast = 0

    @Json(name = "ActionColorDarkHighContrast")
    var actionColorDarkHighContrast = 0

    @Json(name = "PrimaryColor")
    var primaryColor = 0

    @Json(name = "PrimaryColorDark")
    var primaryColorDark = 0

    @Json(name = "PrimaryColorHighContrast")
    var primaryColorHighContrast = 0

    @Json(name = "PrimaryColorDarkHighContrast")
    var primaryColorDarkHighContrast = 0

    @Json(name = "ApplicationLogoBackgroundColor")
    var applicationLogoBackgroundColor = 0

    @Json(name = "ApplicationLogoBottomBorderColor")
    var applicationLogoBottomBorderColor = 0

    @Json(name = "ToolbarTextColor")
    var toolbarTextColor = 0

    /**
     * Defaults to an empty string, while the other logo fields default to null.
     */
    @Json(name = "AndroidLoginLogo")
    var androidLoginLogo: String = ""

    @Json(name = "FoundNewBranding")
    var foundNewBranding = false

    /**
     * Starts at VisibilityState.DEFAULT's value, so it holds that value until the reply sets
     * another.
     */
    @Json(name = "PoweredByFooterState")
    var poweredByFooterStateValue: Int = VisibilityState.DEFAULT.value

    /**
     * Has no field of its own: it reads and writes poweredByFooterStateValue through
     * VisibilityState.
     */
    var brandingState: VisibilityState
        get() = VisibilityState.Converter.fromValue(poweredByFooterStateValue)
        set(brandingState) {
            poweredByFooterStateValue = brandingState.value
        }

    @Json(name = "IsCommercial")
    var isCommercial = false

    @Json(name = "AndroidFooterLogo")
    var androidFooterLogo: String? = null

    @Json(name = "ApplicationIcon")
    var applicationIcon: String? = null

    @Json(name = "ApplicationLogo")
    var applicationLogo: String? = null

    @Json(name = "ApplicationLogoDark")
    var applicationLogoDark: String? = null

    /**
     * Like applicationRibbonName, these lateinit messages throw if read before they are assigned.
     */
    @Json(name = "InsufficientServicePlanMessage")
    lateinit var insufficientServicePlanMessage: String

    @Json(name = "LegalAgreementsMessage")
    lateinit var legalAgreementsMessage: String
}
