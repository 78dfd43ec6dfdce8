/*
 * Holds a clip-exists flag and raw bytes, which default to false and an empty array; isValid
 * returns false for every instance.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

@StabilityInferred(parameters = 0)
class DownloadBraleRioResponse(
    val clipExists: Boolean = false,
    val rawBytes: ByteArray = byteArrayOf(),
) : BaseMwsResponse() {
    override fun isValid(): Boolean = false
}
