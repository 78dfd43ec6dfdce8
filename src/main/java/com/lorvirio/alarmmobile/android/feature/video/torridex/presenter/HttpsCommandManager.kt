/*
 * Sends camera commands over HTTPS. It reuses HttpCommandManager, passing the install commands and
 * the flag map from the installation info response, and overrides only the URI prefix.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.jallenix.wizard.DeviceBrand
import app.jallenix.wizard.CommandHelperWrapper
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.BaseInstallationInfoResponse
import okhttp3.OkHttpClient

class HttpsCommandManager(installationInfoResponse: BaseInstallationInfoResponse,
                          commandHelperWrapper: CommandHelperWrapper,
                          client: OkHttpClient,
                          cameraType: DeviceBrand,
                          potentialConnectionInfo: PotentialConnectionInfo
) :
    HttpCommandManager(installationInfoResponse.wirelessInstallCommands,
        installationInfoResponse.enumToFlagMap,
        commandHelperWrapper, client, cameraType, potentialConnectionInfo
    ) {

    /**
     * The prefix already includes the "://" separator.
     */
    override fun getUriPrefix(): String {
        return "https://"
    }

}
