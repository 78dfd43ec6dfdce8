package app.camera.arming2

import app.camera.arming.ArmingRule
import arming2.ArmingNotice
import arming2.ArmingRulesState
import app.ui.card.CardItem
import cards.CardItems

/**
 * Builds the title item followed by a checkbox item with a no-op click handler for each rule
 */
internal fun ArmingRulesState.buildItems(): List<CardItem> {
    val items = mutableListOf<CardItem>()
    // The title item is always first, even when there are no rules.
    items.add(CardItem.CardActionItem(title = cardTitle))

    rules.forEach {
        // Clicks do nothing here; the fourth argument, isAtClickableSelectAllButton, is true,
        // while the selectable list passes false.
        items.add(CardItems.CheckBoxItem(it, { }, isUserInteractionEnabled, true))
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
        CardItems.SelectAllItem(
            text = selectionText,
            onSelectAllClick = { selectAllListener.invoke() },
            isUserInteractionEnabled = isUserInteractionEnabled,
        ),
    )

    rules.forEach {
        // Each click reports this rule together with its new checked state.
        items.add(
            CardItems.CheckBoxItem(
                rule = it,
                onItemClick = { isChecked -> onCheckBoxClicked.invoke(it, isChecked) },
                isUserInteractionEnabled = isUserInteractionEnabled,
                isAtClickableSelectAllButton = false,
            ),
        )
    }
    // The button is enabled only when some rule is selected and user interaction is enabled.
    items.add(
        CardItems.ButtonItem(
            buttonText = buttonText,
            isTenantPermitted = isItemsSelected && isUserInteractionEnabled,
            onButtonClick = { onButtonClicked.invoke() },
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
        CardItems.DismissItem(
            titleRes = titleResId,
            descriptionRes = descriptionResId,
            iconRes = imageIconResId,
            iconTintRes = iconTintResId,
            onDismissClicked = onDismissClicked,
            dismissible = isDismissible,
        ),
    )

    return items.toList()
}
