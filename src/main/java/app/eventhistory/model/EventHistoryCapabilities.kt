package app.eventhistory.model

/**
 * Represents the available actions the user can perform
 * on an event history item.
 */
interface EventHistoryCapabilities{
    /**
     * @return [Boolean]
     *
     *  `true` if the user can delete the associated
     *  item, `false` otherwise.
     */
    fun canDelete():Boolean

    /**
     * @return [Boolean]
     *
     *  `true` if the user can share the associated
     *  item, `false` otherwise.
     */
    fun canShare():Boolean

    /**
     * @return [Boolean]
     *
     *  `true` if the user can save the associated
     *  item, `false` otherwise.
     */
    fun canSave():Boolean
}
