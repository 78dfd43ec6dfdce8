package app.util2

import android.os.Bundle
import android.os.Parcelable
import events.history.DialogTarget

/**
 * The data object, which holds all the information necessary to display Partitions Arming State
 *
 * @property genericDialogInfo - Generic dialog object with dialog information
 * @property armingStateItems - List of Partitions Arming Items
 * @property armingStateItemIds - List of Selected Partitions Ids
 * @property extras - Extras bundle
 * @property negResId - The negative button stringResource id
 * @property stackButtons - Are buttons stacked ot not
 */
data class MultiplePartitionsArmingDialogParams(
    val genericDialogInfo: DialogTarget,
    val armingStateItems: ArrayList<out Parcelable>,
    val armingStateItemIds: ArrayList<Int>,
    val extras: Bundle,
    val negResId: Int,
    val stackButtons: Boolean
)
