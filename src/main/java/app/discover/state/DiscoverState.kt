/*
 * Screen states for the discover content: loading, empty, or success carrying an immutable list of
 * article groups.
 */
package app.discover.state

import kotlinx.collections.immutable.ImmutableList as DayList
import com.lorvirio.alarmmobile.android.feature.discover.webservices.models.DiscoverArticleGroupItem

sealed class DiscoverState {

    data object Loading : DiscoverState()

    data object Empty : DiscoverState()

    data class Success(val discoverGroups: DayList<DiscoverArticleGroupItem>) : DiscoverState()

}
