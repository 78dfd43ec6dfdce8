/*
 * Holds a name string together with a BaaCardGroupIdentifier as one value.
 */
package app.chart

import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier

data class BaaRuleSpinnerItem(
    val name: String,
    val identifier: BaaCardGroupIdentifier,
)
