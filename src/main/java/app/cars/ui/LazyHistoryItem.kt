/*
 * Renders one day of a lazy history list as a card whose header opens or closes an animated
 * section holding the day's summary and its trips. Whether a day is open is read from a set of day
 * keys that the caller holds in a shared mutable state. A header click replaces that set with a
 * copy that adds or removes this day, then passes the new set to onChange. A trip click is
 * forwarded together with its day to onClick.
 */
package app.cars.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.carstate.CarDay
import app.carstate.TripItemModel
import app.res.R
import kotlinx.collections.immutable.ImmutableSet as d_2
import kotlinx.collections.immutable.PersistentSet as f
import kotlinx.collections.immutable.toPersistentSet
import java.util.TimeZone

/**
 * One instance serves every index of a lazy list; when a callback is null, its event does nothing.
 */
public class LazyHistoryItem(
    private val items: List<CarDay>,
    private val state: MutableState<f<Long>>,
    private val zone: TimeZone,
    private val onChange: ((d_2<Long>) -> Unit)?,
    private val onClick: ((CarDay, TripItemModel) -> Unit)?,
) {
    /**
     * i must be a valid index into items, or the lookup throws.
     */
    @Composable
    public operator fun invoke(scope: LazyItemScope, i: Int) {
        val day = items[i]
        // The date's time value is the key in the expansion set, so two days with equal times open
        // and close together.
        val id = day.date().time
        // A day is expanded while its time is in the state set
        val expanded = id in state.value
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.margin_small)),
            color = colorResource(R.color.background_surface),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                day.showHeader(zone, day.isExpandable(), expanded, {
                    // Uses the expanded value read at composition: with {5} and id 5, a click
                    // writes {}; writing the state causes recomposition.
                    state.value = if (expanded) {
                        state.value.minus(id).toPersistentSet()
                    } else {
                        state.value.plus(id).toPersistentSet()
                    }
                    // onChange receives the set that was just written, not the old one.
                    onChange?.invoke(state.value)
                })
                // On enter, the height grows over 160 ms while the content fades in over 110 ms;
                // on exit, the fade ends at 80 ms, before the 160 ms shrink finishes.
                AnimatedVisibility(
                    visible = expanded,
                    enter = expandVertically(
                        animationSpec = tween(durationMillis = 160)
                    ) + fadeIn(
                        animationSpec = tween(durationMillis = 110)
                    ),
                    exit = shrinkVertically(
                        animationSpec = tween(durationMillis = 160)
                    ) + fadeOut(
                        animationSpec = tween(durationMillis = 80)
                    ),
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        day.showSummary(zone)
                        // Each trip gets its own click lambda that captures both its day and its
                        // event.
                        day.trips().forEach { event ->
                            event.showTripItem(day, zone) {
                                onClick?.invoke(day, event)
                            }
                        }
                    }
                }
            }
        }
    }
}
