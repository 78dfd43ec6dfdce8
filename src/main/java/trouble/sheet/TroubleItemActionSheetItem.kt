/*
 * Holds the texts, icon and icon color for one trouble row.
 */
package trouble.sheet

data class TroubleItemActionSheetItem(
    val troubleConditionSummary: String,
    val troubleItemTitle: String,
    val troubleSheetIcon: Int,
    val troubleSheetIconColor: Int,
)
