/*
 * Exposes a stream of request events for observers to collect.
 */
package ambient.base

import kotlinx.coroutines.flow.Flow

interface RequestSource {
    fun observeRequests(): Flow<AmbientRequest>
}
