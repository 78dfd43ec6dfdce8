package app.attachment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * Holds the meta data of the focused entry to transmit from one view to another.
 *
 * @property entryId id of the entry to focus
 * @property highlighted true if this entry has already been highlighted. (Default = false)
 */
class EntryFocusState(
    val entryId: String? = null,
) {
    /**
     * True if the transition animation is complete.
     * While false, [isAnimatedFocusMatch] reports a match for the entry id.
     */
    private var scrolled: Boolean = false

    /**
     * True if scroll is completed.
     * While false, [isFocusMatch] reports a match for the entry id.
     */
    private var focusRequested: Boolean = false

    /** True once the scroll to [entryId] has been done. */
    val hasScrolled: Boolean get() = focusRequested

    var highlighted: Boolean = false
        /**
         * Only allowed to set if it is already false
         */
        set(value) {
            // One-way latch: once true it stays true, and writes of false have no effect.
            if (!field) field = value
        }

    /**
     * Remembered value to request the focused state matched by the [entryId].
     *
     * @param id attachment entry id
     */
    @Composable
    fun rememberFocusedState(id: String) =
        remember {
            // remember has no keys, so the id captured on first composition is kept at this call
            // site even if a different id is passed later.
            derivedStateOf {
                this.isFocusMatch(id)
            }
        }

    /**
     * Remembered value to return the value to do the animated transition when and
     * animation is not already done.
     *
     * @param id Attachment entry id
     */
    @Composable
    fun rememberAnimatedState(id: String) =
        remember {
            derivedStateOf {
                this.isAnimatedFocusMatch(id)
            }
        }

    /**
     * True if [id] matches the [entryId] and focus has not been requested yet.
     *
     * @param id attachment id
     */
    private fun isFocusMatch(id: String) = !focusRequested && entryId == id

    /**
     * True if [id] matches the [entryId] and scrolling has not completed yet.
     *
     * @param id attachment id
     */
    private fun isAnimatedFocusMatch(id: String) = !scrolled && entryId == id

    /**
     * Same one-way latch as highlighted: after true, the animated match stays false.
     */
    fun setScrolled(value: Boolean) {
        if (!scrolled) scrolled = value
    }

    fun setFocusRequested(value: Boolean) {
        if (!focusRequested) focusRequested = value
    }

    override fun toString(): String = "EntryFocusState(entryId=$entryId)"

    override fun hashCode(): Int = entryId?.hashCode() ?: 0

    /**
     * Equality and hashCode use only entryId, so states with the same id are equal whatever their
     * flags.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntryFocusState) return false

        if (entryId != other.entryId) return false

        return true
    }
}
