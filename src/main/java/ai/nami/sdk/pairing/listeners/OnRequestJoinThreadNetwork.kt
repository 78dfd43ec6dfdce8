/*
 * Holds a suspending callback that takes an IntentSenderRequest and resumes with an
 * ActivityResult.
 */
package ai.nami.sdk.pairing.listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.annotation.Keep

@Keep
data class OnRequestJoinThreadNetwork(
    val onRequest: suspend (intentSenderRequest: IntentSenderRequest) -> ActivityResult,
)
