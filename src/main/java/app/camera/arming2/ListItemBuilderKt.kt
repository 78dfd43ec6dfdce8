package app.camera.arming2

import app.camera.arming.ArmingRule
import arming2.ArmingNotice
import arming2.ArmingRulesState
import com.lorvirio.alarmmobile.android.feature.common.view.sectionalrecycler.sectionitem.SectionItem as CardItem
import cards.CardItems

/**
 * Builds the title item followed by a checkbox item with a no-op click handler for each rule
 */
internal fun ArmingRulesState.buildItems(): List<CardItem> {
    val items = mutableListOf<CardItem>()
    // The title item is always first, even when there are no rules.
    items.add(CardItem.CardActionItem(title = cardTitle))

    rulesList.forEach {
        // Clicks do nothing here; the fourth argument, hideCheckbox, is true,
        // while the selectable list passes false.
        items.add(CardItems.ArmingItem(it, { }, isUserInteractionEnabled, true))
    }
    // Returns a new list, so later changes to the builder list don't reach callers.
    return items.toList()
}

/**
 * Builds a list of [CardItem]s to display a list of selectable items and a button that acts on
 * the selected items.
 *
 * These items are:
 * * Title header item
 * * Select all row item
 * * The list of selectable items
 * * The Button for applying the functionality for the select items
 */
internal fun ArmingRulesState.buildSelectableItems(
    selectAllListener: () -> Unit,
    onCheckBoxClicked: (ArmingRule, Boolean) -> Unit,
    onButtonClicked: () -> Unit,
): List<CardItem> {
    val items = mutableListOf<CardItem>()
    items.add(CardItem.CardActionItem(title = cardTitle))

    // Adds the header for when we can select all of the displayed rules on this screen
    items.add(
        CardItems.TextItem(
            labelRes = selectionText,
            onClick = { selectAllListener.invoke() },
            isClickable = isUserInteractionEnabled,
        ),
    )

    rulesList.forEach {
        // Each click reports this rule together with its new checked state.
        items.add(
            CardItems.ArmingItem(
                rule = it,
                onCheckedChange = { isChecked -> onCheckBoxClicked.invoke(it, isChecked) },
                isClickable = isUserInteractionEnabled,
                hideCheckbox = false,
            ),
        )
    }
    // The button shows only when some rule is selected and user interaction is enabled.
    items.add(
        CardItems.ButtonItem(
            labelRes = buttonText,
            isVisible = areItemsSelected && isUserInteractionEnabled,
            onClick = { onButtonClicked.invoke() },
        ),
    )

    return items.toList()
}

/**
 * Always returns exactly one dismiss item; a null onDismissClicked is passed through unchanged.
 */
internal fun ArmingNotice.buildDismissItems(
    onDismissClicked: (() -> Unit)? = null,
): List<CardItem> {
    val items = mutableListOf<CardItem>()
    items.add(
        CardItems.ActionItem(
            titleRes = titleResId,
            descriptionRes = descriptionResId,
            iconRes = imageIconResId,
            iconColorRes = iconTintResId,
            onDismiss = onDismissClicked,
            isDismissible = isDismissible,
        ),
    )

    return items.toList()
}
