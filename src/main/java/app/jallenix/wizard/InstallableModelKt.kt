/*
 * Derives a display name and a primary install method from an InstallableModel.
 */
package app.jallenix.wizard

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel

fun InstallableModel.getDisplayModelName(): String {
    // Only a description of exactly W115C gets the ADC- prefix; any other description is returned
    // unchanged.
    return if (description == "W115C") "ADC-W115C" else description
}

fun InstallableModel.getPrimaryInstallMethod(): ConnectionMode {
    // A model with no install method groups falls back to VPN mode; otherwise the first group's
    // method type is used.
    if (installMethodsGroups.isEmpty()) {
        return ConnectionMode.VPN_MODE
    }
    return installMethodsGroups.first().installMethodType
}
