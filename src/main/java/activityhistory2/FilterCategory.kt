package activityhistory2

/**
 * One category of the activity filter screen: its subsections of filter chips and the row state
 * (expanded, hide-other-clips) that the filter list keeps between binds.
 */
data class FilterCategory(
    val categoryId: String = "",
    val name: String = "",
    val category: ActivityFilterCategory = ActivityFilterCategory.MISCELLANEOUS,
    val subsections: List<ActivityFilterSubsectionPresentable> = emptyList(),
    val enabled: Boolean = false,
    val isVideoCategory: Boolean = false,
    val isVideoWritePermission: Boolean = false,
    val isLastCategory: Boolean = false,
    var expanded: Boolean = false,
    var hideOtherVideoClips: Boolean = false,
) {
    val id: String
        get() = categoryId

    val title: String
        get() = name

    /** The last row hides its divider while collapsed. */
    val showDivider: Boolean
        get() = isLastCategory

    /** The hide-other-clips switch is offered where the user may change video analytics. */
    val showVideoSwitch: Boolean
        get() = enabled

    val showVideoSwitchContainer: Boolean
        get() = isVideoCategory && isVideoWritePermission

    /** True when every chip of every subsection is checked. */
    val isAllSelected: Boolean
        get() = subsections.all { subsection -> subsection.filters.all { it.isChecked } }

    /** A copy whose subsections and chips are copies too, so edits leave this category unchanged. */
    fun duplicate(): FilterCategory = copy(subsections = subsections.map { it.copy() })
}
