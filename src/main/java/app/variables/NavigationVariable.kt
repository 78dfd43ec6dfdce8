/*
 * Holds navigation bar settings: a title, back button and trailing item flags, and the trailing
 * item's link, each nullable.
 */
package app.variables

data class NavigationVariable(
    val title: String?,
    val isShowBackButton: Boolean?,
    val isShowTrailingItem: Boolean?,
    val trailingItemLink: String?
) : Variable2
