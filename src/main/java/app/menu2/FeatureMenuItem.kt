package app.menu2

import androidx.annotation.ColorRes

/**
 * Represents an item within the feature menu.
 *
 * @property stringResId The resource id of the string for the menu title.
 * @property name The pre-formatted text.
 * @property icon The resource id of the drawable for the menu icon.
 * @property iconColorRes The resource id of the color for the menu icon.
 * @property textColorRes The resource id of the color for the menu title.
 * @property viewType Indicates what type of menu item the client expects.
 * @property secondaryMenuItem secondary menu action object
 * @property isHeader The flag indicating the menu item represents a section header.
 * @property canBeSelected The flag indicating the menu item can be selected.
 * @property callback The action to be taken when the menu item is clicked.
 * @property isSelected The flag indicating the current item is selected.
 */
data class FeatureMenuItem(
    val stringResId: Int,
    val name: String,
    val icon: Int,
    @ColorRes var iconColorRes: Int,
    @ColorRes var textColorRes: Int,
    val viewType: Int = 0,
    val secondaryMenuItem: SecondaryMenuItem? = null,
    val isHeader: Boolean = false,
    val canBeSelected: Boolean = true,
    val callback: (() -> Unit)?
) {

    /**
     * The form the system menu builder uses: the background value is the view type and
     * isSelectable is canBeSelected.
     */
    constructor(
        stringResId: Int,
        name: String,
        iconRes: Int,
        @ColorRes iconTintColor: Int,
        @ColorRes textColor: Int,
        backgroundColor: Int = 0,
        isHeader: Boolean = false,
        isSelectable: Boolean = true,
        secondaryMenuItem: SecondaryMenuItem? = null,
        onClick: (() -> Unit)?
    ) : this(stringResId, name, iconRes, iconTintColor, textColor, backgroundColor, secondaryMenuItem, isHeader, isSelectable, onClick)

    /**
     * Can only be true when canBeSelected is true; setting true on a non-selectable item stores
     * false. Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected = false
        set(value) {
            field = canBeSelected && value
        }
}
