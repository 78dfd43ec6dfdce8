/*
 * Adds no members to Counter, so an instance differs from a plain Counter only by its type.
 */
package app.fence.parse

import androidx.compose.runtime.internal.StabilityInferred
import app.geofence.Counter

@StabilityInferred(parameters = 0)
class LoadingState: Counter()
