/*
 * Parcelable list of cameras, each with a name, an identifier and whether it is already installed.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TorriDexResult(
    val cameras: List<Camera>
) : Parcelable {
    @Parcelize
    data class Camera(
        val name: String,
        val identifier: String,
        val isInstalled: Boolean
    ) : Parcelable
}
