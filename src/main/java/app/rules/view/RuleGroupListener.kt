package app.rules.view

import com.lorvirio.alarmmobile.android.feature.garvodor.model.ui.BaaCardGroupIdentifier

/** Listener for interactions with view. */
interface RuleGroupListener {
    /** [identifier] is id for displayed rule group. */
    fun onCardGroupSelected(identifier: BaaCardGroupIdentifier)

    /**
     * [index] is the position of the newly displayed view.
     */
    fun onViewIndexChanged(index: Int)
}
