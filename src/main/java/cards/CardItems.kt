package cards

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.camera.arming.ArmingRule
import com.lorvirio.alarmmobile.android.feature.common.view.sectionalrecycler.sectionitem.SectionItem

/**
 * The rows of the camera arming screen's sections (beside the section title, a
 * [SectionItem.CardActionItem]): what its list builders make and its adapter binds.
 */
object CardItems {

    /** The "select all" row: its text, whether it takes taps and what a tap does. */
    data class TextItem(
        @StringRes val labelRes: Int,
        val isClickable: Boolean,
        val onClick: () -> Unit,
        @DrawableRes val iconRes: Int = 0,
    ) : SectionItem()

    /** The button under a section's rules that acts on the selected ones. */
    data class ButtonItem(
        @StringRes val labelRes: Int,
        val isVisible: Boolean,
        val onClick: () -> Unit,
        @DrawableRes val iconRes: Int = 0,
    ) : SectionItem()

    /** One arming rule with its check box; a click reports the box's new state. */
    data class ArmingItem(
        val rule: ArmingRule,
        val onCheckedChange: (Boolean) -> Unit,
        val isClickable: Boolean,
        val hideCheckbox: Boolean,
    ) : SectionItem()

    /** A notice card (icon, title, text) that the user may dismiss when [isDismissible]. */
    data class ActionItem(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
        @DrawableRes val iconRes: Int,
        @ColorRes val iconColorRes: Int,
        val onDismiss: (() -> Unit)?,
        val isDismissible: Boolean,
        val id: Int = titleRes,
    ) : SectionItem()
}
