/*
 * Response holding a single install address string, which starts out as an empty string.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

@StabilityInferred(parameters = 0)
class CustomerAccountInstallAddressResponse : BaseMwsResponse() {
    var installAddress: String = ""
}
