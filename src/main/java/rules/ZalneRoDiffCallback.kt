/*
 * Diff rules for the sectioned card list, deciding whether two rows are the same row and whether
 * its contents changed. Text and button rows of matching kind always count as the same item and
 * are compared by label and icon. Arming rows are matched by rule id and compared by the whole
 * rule. Action rows use id for both checks. Other pairs fall back to equality or the base
 * callback.
 */
package rules

import app.section.recycler.SectionItemCallback
import com.lorvirio.alarmmobile.android.feature.common.view.sectionalrecycler.sectionitem.SectionItem as CardItem
import cards.CardItems as RowItem

class ZalneRoDiffCallback : SectionItemCallback() {
    override fun areContentsTheSame(
        oldItem: CardItem,
        newItem: CardItem
    ): Boolean {
        // Action rows with equal ids count as unchanged even if other fields differ, so they are
        // not redrawn.
        return when {
            (oldItem is RowItem.ActionItem && newItem is RowItem.ActionItem) -> oldItem.id == newItem.id
            (oldItem is RowItem.TextItem && newItem is RowItem.TextItem) -> {
                oldItem.labelRes == newItem.labelRes && oldItem.iconRes == newItem.iconRes
            }

            (oldItem is RowItem.ArmingItem && newItem is RowItem.ArmingItem) -> {
                // The result needs the whole rule to be equal; selection and state are only
                // checked first.
                oldItem.rule.isSelected == newItem.rule.isSelected &&
                        oldItem.rule.state == newItem.rule.state &&
                        oldItem.rule == newItem.rule
            }

            oldItem is RowItem.ButtonItem && newItem is RowItem.ButtonItem -> {
                oldItem.labelRes == newItem.labelRes && oldItem.iconRes == newItem.iconRes
            }

            else -> oldItem == newItem
        }
    }

    override fun areItemsTheSame(
        oldItem: CardItem,
        newItem: CardItem
    ): Boolean {
        // Any two text rows, or any two button rows, match as the same item, so a changed label
        // updates that row in place instead of replacing it.
        return when {
            (oldItem is RowItem.ActionItem && newItem is RowItem.ActionItem) -> oldItem.id == newItem.id
            (oldItem is RowItem.TextItem && newItem is RowItem.TextItem) -> true
            (oldItem is RowItem.ArmingItem && newItem is RowItem.ArmingItem) -> oldItem.rule.id == newItem.rule.id
            (oldItem is RowItem.ButtonItem && newItem is RowItem.ButtonItem) -> true
            else -> super.areItemsTheSame(oldItem, newItem)
        }
    }
}
