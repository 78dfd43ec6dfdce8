/*
 * A wireless install presenter that feeds the parent the install commands and flag map from an
 * installation-info response. It passes the remaining collaborators through unchanged and
 * overrides the base URL to the HTTPS scheme.
 */
package app.jallenix

import app.jallenix.wizard.CommandHelperWrapper
import app.jallenix.wizard.DeviceBrand
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.WirelessJalleNixPresenter
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.BaseInstallationInfoResponse
import okhttp3.OkHttpClient

class HttpsDraleRoPresenter(installationInfoResponse: BaseInstallationInfoResponse, commandHelperWrapper: CommandHelperWrapper, client: OkHttpClient,
                                       videoDeviceManufacturerEnum: DeviceBrand, potentialConnectionInfo: PotentialConnectionInfo) :
        WirelessJalleNixPresenter(installationInfoResponse.wirelessInstallCommands,
                installationInfoResponse.enumToFlagMap, commandHelperWrapper, client,
                videoDeviceManufacturerEnum, potentialConnectionInfo) {

    /**
     * Returns only the scheme prefix, with no host or path.
     */
    override fun getBaseUrl(): String = "https://"
}
