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
        super.prepare(response, config)
    }

    override fun apply(response: GetDealerBrandingResponse, config: BaseResponseProcessorConfig) {
        // All branding writes go to the application's account info object.
        val customizationManager = config.application.accountInfo
        // When the flag is false nothing is written, so whatever branding is already stored stays
        // as it is.
        if (response.isFoundNewBrandingFlag) {
            val dealerId = response.dealerId
            // Null and empty are treated alike. Each of the four hex-string fields below either
            // has its non-empty value converted with hexToBytes and stored, or triggers the paired
            // no-argument call instead.
            if (dealerId == null || dealerId.isEmpty()) {
                customizationManager.clear()
            } else {
                customizationManager.setLogoData(
                    StringUtils.hexToBytes(
                        dealerId
                    )
                )
            }
            val applicationLogoDark = response.applicationLogoDark
            if (applicationLogoDark == null || applicationLogoDark.isEmpty()) {
                customizationManager.reset()
            } else {
                customizationManager.setHeaderLogo(
                    StringUtils.hexToBytes(
                        applicationLogoDark
                    )
                )
            }
            val dealerName = response.dealerName
            if (dealerName == null || dealerName.isEmpty()) {
                customizationManager.load()
            } else {
                customizationManager.setHeaderLogoDark(
                    StringUtils.hexToBytes(
                        dealerName
                    )
                )
            }
            val hashCodeValue = response.hashCodeValue
            if (hashCodeValue == null || hashCodeValue.isEmpty()) {
                customizationManager.save()
            } else {
                customizationManager.setFooterLogo(
                    StringUtils.hexToBytes(
                        hashCodeValue
                    )
                )
            }
            // From here on, values are passed through as received, with no null or empty check.
            // They are applied only under the new-branding flag above.
            customizationManager.setBrandName(response.legalAgreementsMessage)
            customizationManager.setContactText(response.insufficientServicePlanMessage)
            customizationManager.setDealerId(response.toolbarTextColorValue)
            customizationManager.setDealerName(response.loginLogo)
            customizationManager.setPrimaryColor(response.accentColor)
            customizationManager.setPrimaryColorDark(response.accentColorDark)
            customizationManager.setPrimaryColorHighContrast(response.accentColorHighContrast)
            customizationManager.setPrimaryColorDarkHighContrast(response.accentColorDarkHighContrast)
            customizationManager.setRefreshInterval(response.actionColor)
            customizationManager.setAccentColorDark(response.actionColorDark)
            customizationManager.setAccentColorHighContrast(response.actionColorHighContrast)
            customizationManager.setAccentColorDarkHighContrast(response.actionColorDarkHighContrast)
            customizationManager.layoutMode = response.primaryColor
            customizationManager.setActionColorDark(response.primaryColorDark)
            customizationManager.setActionColorHighContrast(response.primaryColorHighContrast)
            customizationManager.setActionColorDarkHighContrast(response.primaryColorDarkHighContrast)
            customizationManager.setToolbarTextColor(response.toolbarTextColor)
            customizationManager.setFooterState(response.footerState)
            customizationManager.setPalette(response.brandingState)
            customizationManager.setDarkMode(response.isCommercial)
        }
    }
}
