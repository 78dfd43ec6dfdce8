/*
 * Carries everything AdtPartitionItem needs. The first seven fields go straight to
 * ArmingDashboardItem, and the last three shape the partition accessibility text;
 * currentPartitionIndex is zero-based.
 */
package app.dashboard.items

import app.cache2.BoundedCache
import app.shades.ShadeRepository
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem

data class AdtPartitionPresentableModel(
    val customerId: Int,
    val isClickable: Boolean,
    val uberPollingManager: ShadeRepository,
    val item: ArmingStateItem?,
    val greeting: String?,
    val resources: BoundedCache<*>?,
    val numberOfPartitions: Int,
    val currentPartitionIndex: Int,
    val isPartitionClickable: Boolean
)
