/*
 * Holds a suspend provider that maps three Int arguments to saved Thread network info.
 */
package ai.nami.sdk.pairing.listeners

import ai.nami.sdk.model.NamiSavedThreadNetworkInfo

public data class OnGetSavedBriteLio(
    val getSavedBriteLio: suspend (Int, Int, Int) -> NamiSavedThreadNetworkInfo
)
