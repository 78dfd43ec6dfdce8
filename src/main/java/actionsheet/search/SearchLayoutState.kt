/*
 * Describes each arrangement of the search list and its buttons as edits to a ConstraintSet.
 * applyTo mutates the set it is given and returns that same set, so a caller can clone a layout,
 * apply a state and apply the result back in one chain. Edits are relative: any constraint a state
 * neither clears nor connects keeps the value the cloned set already had.
 */
package actionsheet.search

import androidx.constraintlayout.widget.ConstraintSet

sealed class SearchLayoutState {

    abstract fun applyTo(constraintSet: ConstraintSet): ConstraintSet

    /**
     * Leaves the constraint set unchanged.
     */
    object DefaultLayoutState : SearchLayoutState() {

        override fun applyTo(constraintSet: ConstraintSet): ConstraintSet = constraintSet

        override fun equals(other: Any?): Boolean  = this === other || other is DefaultLayoutState

        /**
         * A fixed hash keeps hashCode consistent with equals, which accepts only this object.
         */
        override fun hashCode(): Int = -1128371284

        override fun toString(): String  = "ConstraintsStateDefault"

    }


    /**
     * Connects:
     *  - connect(buttonsRecyclerId, ConstraintSet.TOP, itemsRecyclerId, ConstraintSet.BOTTOM, 0)
     * Clears:
     *  - clear(itemsRecyclerId, ConstraintSet.BOTTOM)
     */
    class ButtonsAboveLayoutState(
            private val itemsRecyclerId: Int,
            private val buttonsRecyclerId: Int
    ) : SearchLayoutState() {

        /**
         * Clearing the items' bottom undoes the items-to-buttons link that ButtonsBelowLayoutState
         * makes, so the buttons hang from the list instead of the list being pinned to them.
         */
        override fun applyTo(constraintSet: ConstraintSet): ConstraintSet =
                constraintSet.apply {
                    connect(
                            buttonsRecyclerId,
                            ConstraintSet.TOP,
                            itemsRecyclerId,
                            ConstraintSet.BOTTOM,
                            0
                    )
                    clear(
                            itemsRecyclerId,
                            ConstraintSet.BOTTOM
                    )
                }

    }


    /**
     * Clears the bottom constraint of the items recycler view:
     *     clear(itemsRecyclerId, ConstraintSet.BOTTOM)
     */
    class ItemsBottomHiddenLayoutState(
            private val itemsRecyclerId: Int
    ) : SearchLayoutState() {

        /**
         * The buttons' constraints are left as the previous state set them.
         */
        override fun applyTo(constraintSet: ConstraintSet): ConstraintSet =
                constraintSet.apply {
                    clear(
                            itemsRecyclerId,
                            ConstraintSet.BOTTOM
                    )
                }
    }


    /**
     * Sets and connects the items recycler view's bottom to the same bottom of the content:
     *     connect(itemsRecyclerId, ConstraintSet.BOTTOM, contentId, ConstraintSet.BOTTOM, 0)
     */
    class AlignToContentLayoutState(
            private val itemsRecyclerId: Int,
            private val contentId: Int
    ) : SearchLayoutState() {

        /**
         * Only the items' bottom changes, so any buttons top link from an earlier state stays in
         * place.
         */
        override fun applyTo(constraintSet: ConstraintSet): ConstraintSet =
                constraintSet.apply {
                    connect(
                            itemsRecyclerId,
                            ConstraintSet.BOTTOM,
                            contentId,
                            ConstraintSet.BOTTOM,
                            0,
                    )
                }
    }


    /**
     * Places the buttons below the item list:
     *     connect(itemsRecyclerId, ConstraintSet.BOTTOM, buttonsRecyclerId, ConstraintSet.TOP, 0)
     * Clears:
     *  - clear(buttonsRecyclerId, ConstraintSet.TOP)
     */
    class ButtonsBelowLayoutState(
            private val itemsRecyclerId: Int,
            private val buttonsRecyclerId: Int
    ) : SearchLayoutState() {

        override fun applyTo(constraintSet: ConstraintSet): ConstraintSet =
                constraintSet.apply {
                    // Clearing the buttons' top first removes the buttons-to-items link from
                    // ButtonsAboveLayoutState; the connect then anchors the list's bottom to the
                    // buttons.
                    clear(
                            buttonsRecyclerId,
                            ConstraintSet.TOP
                    )
                    connect(
                            itemsRecyclerId,
                            ConstraintSet.BOTTOM,
                            buttonsRecyclerId,
                            ConstraintSet.TOP,
                            0
                    )
                }

    }
}
