/*
 * Wraps one callback from navigation data and a string map to an optional string.
 */
package ai.nami.sdk.routing.listener

import androidx.annotation.Keep
import ai.nami.sdk.routing.common.NamiSdkNavStoreData

@Keep
data class OnRouteChangeListener(
    val onChange: (NamiSdkNavStoreData, Map<String, String>) -> String?,
)
