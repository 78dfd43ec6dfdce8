/*
 * Holds stream session details (device id, stream URL, session token and expiry) and derives
 * whether they can be used. isExpired and isStreamUrlMissing both return false unless the
 * inherited didSeamlesslyLogin flag is set. The expiry is stored as a Date, which setExpiresAt
 * parses from a GMT date string or clears on an empty one.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import java.util.Date

@StabilityInferred(parameters = 0)
class GetNestPropertiesResponse : BaseMwsResponse() {
    var deviceId = ""
    private var expiresAt: Date? = null
    var streamUrl = ""
    var sessionToken = ""
    private var errorMessage3 = ""

    var errorMessage2: String
        get() = errorMessage3
        set(value) {
            errorMessage3 = value
        }

    val isExpired: Boolean
        get() {
            if (!didSeamlesslyLogin) {
                return false
            }

            // A missing expiry counts as expired; otherwise the session is expired when its expiry
            // is before the current time.
            if (expiresAt == null) {
                return true
            } else {
                val now = DateUtils2.now()
                return expiresAt?.before(now) ?: true
            }
        }

    val isStreamUrlMissing: Boolean
        get() {
            if (!didSeamlesslyLogin) {
                return false
            }

            return streamUrl.isEmpty()
        }

    fun setExpiresAt(dateString: String) {
        if (dateString.isEmpty()) {
            expiresAt = null
            return
        }

        expiresAt = DateUtils2.parseGmtXmlDate(dateString)
    }
}
