/*
 * Last-update display state. Every case exposes an optional Update made of an online flag and time
 * text.
 */
package device.status

sealed class LastUpdateState {

    abstract val lastUpdate: Update?

    object Empty : LastUpdateState() {
        override val lastUpdate: Update? = null
    }

    /**
     * Loading may hold null, while Content requires an update.
     */
    data class Loading(
        override val lastUpdate: Update?,
    ) : LastUpdateState()

    data class Content(
        override val lastUpdate: Update,
    ) : LastUpdateState()

    data class Update(
        val isOnline: Boolean,
        val lastUpdatedTime: String,
    )
}
