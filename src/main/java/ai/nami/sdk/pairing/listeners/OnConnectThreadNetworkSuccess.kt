/*
 * Holds a suspend callback that receives saved Thread network info and an Int.
 */
package ai.nami.sdk.pairing.listeners

import ai.nami.sdk.model.NamiSavedThreadNetworkInfo

public data class OnConnectThreadNetworkSuccess(
    val onChanged: suspend (NamiSavedThreadNetworkInfo, Int) -> Unit
)
