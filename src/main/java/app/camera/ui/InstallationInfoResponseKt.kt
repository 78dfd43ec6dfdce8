/*
 * Gives installation-info responses a single flag check; the fixed JVM name lets Java call it as
 * InstallationInfoResponseKt.isCameraInfoFlagSet(response).
 */
@file:JvmName("InstallationInfoResponseKt")

package app.camera.ui

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.BaseInstallationInfoResponse
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetDraleRoInfoResponse

/**
 * Only GetDraleRoInfoResponse carries the flag; every other response type reports
 * false.
 */
val BaseInstallationInfoResponse.isCameraInfoFlagSet: Boolean
    get() {
        // The smart cast exposes useAlternateSecurityProvider; another response type would need
        // its own branch.
        return when(this){
            is GetDraleRoInfoResponse -> {
                this.useAlternateSecurityProvider
            }
            else -> false
        }
    }
