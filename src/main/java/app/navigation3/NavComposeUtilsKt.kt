/*
 * Wraps the AndroidX PredictiveBackHandler under the same name and parameters, and provides random
 * UUID strings.
 */
package app.navigation3

import androidx.activity.BackEventCompat
import androidx.compose.runtime.Composable
import androidx.activity.compose.PredictiveBackHandler as PredictiveBackContent
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Composable
fun PredictiveBackHandler(
    enabled: Boolean = true,
    onBack: suspend (Flow<BackEventCompat>) -> Unit
) {
    PredictiveBackContent(enabled, onBack)
}

public fun randomUuid() = UUID.randomUUID().toString()
