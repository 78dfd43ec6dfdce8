/*
 * Copies dealer branding from a branding response into the application's account info, but only
 * when the response reports that new branding was found. Each of the four logos is either
 * hex-decoded into bytes and stored, or, when its string is null or empty, replaced by a call to a
 * different no-argument method on the account info. The remaining texts, dealer fields, colors,
 * hash code and flags are then assigned straight from the response.
 */
package app.dashboard.cards

import androidx.compose.runtime.internal.StabilityInferred
import app.util4.StringUtils
import com.lorvirio.alarmmobile.android.webservice.response.GetDealerBrandingResponse
import responses.processing.BaseResponseProcessorConfig

@StabilityInferred(parameters = 1)
class DealerBrandingCards : ResponseHandler<GetDealerBrandingResponse> {
    override fun prepare(
        response: GetDealerBrandingResponse,
        config: BaseResponseProcessorConfig
    ) {
        // Adds nothing of its own and defers to the ResponseHandler default.
        super.prepare(response, config)
    }

    override fun apply(response: GetDealerBrandingResponse, config: BaseResponseProcessorConfig) {
        val customizationManager = config.application.accountInfo
        // When foundNewBranding is false, nothing on the account info is changed.
        if (response.foundNewBranding) {
            val androidLoginLogo = response.androidLoginLogo
            // A null or empty login logo leads to clear() instead of storing logo bytes. A
            // non-empty string goes through StringUtils.hexToBytes first.
            if (androidLoginLogo == null || androidLoginLogo.isEmpty()) {
                customizationManager.clear()
            } else {
                customizationManager.logoData =
                    StringUtils.hexToBytes(
                        androidLoginLogo
                    )
            }
            val applicationLogo = response.applicationLogo
            // Each logo has its own fallback call: reset() for the application logo, load() for
            // the dark logo, and save() for the footer logo. A maintainer changing one branch
            // should check which call belongs to which logo.
            if (applicationLogo == null || applicationLogo.isEmpty()) {
                customizationManager.reset()
            } else {
                customizationManager.headerLogo =
                    StringUtils.hexToBytes(
                        applicationLogo
                    )
            }
            val applicationLogoDark = response.applicationLogoDark
            if (applicationLogoDark == null || applicationLogoDark.isEmpty()) {
                customizationManager.load()
            } else {
                customizationManager.setHeaderLogoDark(
                    StringUtils.hexToBytes(
                        applicationLogoDark
                    )
                )
            }
            val androidFooterLogo = response.androidFooterLogo
            if (androidFooterLogo == null || androidFooterLogo.isEmpty()) {
                customizationManager.save()
            } else {
                customizationManager.footerLogo =
                    StringUtils.hexToBytes(
                        androidFooterLogo
                    )
            }
            // From here on, values are assigned without null or empty checks, except for
            // dealerName, which becomes "" when null. Several targets take differently named
            // response fields: brandName takes legalAgreementsMessage, the primary-color setters
            // take accent colors, the accent setters and refreshInterval take action colors, and
            // layoutMode and the action setters take primary colors.
            customizationManager.brandName = response.legalAgreementsMessage
            customizationManager.contactText = response.insufficientServicePlanMessage
            customizationManager.setDealerId(response.dealerId)
            customizationManager.setDealerName(response.dealerName ?: "")
            customizationManager.setPrimaryColor(response.accentColor)
            customizationManager.setPrimaryColorDark(response.accentColorDark)
            customizationManager.setPrimaryColorHighContrast(response.accentColorHighContrast)
            customizationManager.setPrimaryColorDarkHighContrast(response.accentColorDarkHighContrast)
            customizationManager.refreshInterval = response.actionColor
            customizationManager.setAccentColorDark(response.actionColorDark)
            customizationManager.setAccentColorHighContrast(response.actionColorHighContrast)
            customizationManager.setAccentColorDarkHighContrast(response.actionColorDarkHighContrast)
            customizationManager.layoutMode = response.primaryColor
            customizationManager.setActionColorDark(response.primaryColorDark)
            customizationManager.setActionColorHighContrast(response.primaryColorHighContrast)
            customizationManager.setActionColorDarkHighContrast(response.primaryColorDarkHighContrast)
            customizationManager.setToolbarTextColor(response.toolbarTextColor)
            customizationManager.setHashCode(response.hashCode)
            customizationManager.palette = response.brandingState
            customizationManager.isDarkMode = response.isCommercial
        }
    }
}
