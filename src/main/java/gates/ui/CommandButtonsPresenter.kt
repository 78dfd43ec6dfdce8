/*
 * Drives a three-button gate control strip (open, centered open, close) on top of
 * CommandButtonsAdapter. getControlIds lists the slot ids, createHelper supplies
 * GateControlButtons resources, and updateButtons sets each button's enabled state and visibility
 * from the current gate state. When disableCloseButton is set, the side open and close buttons are
 * disabled and only the centered open button can be enabled; otherwise the centered button is
 * always disabled. Visibility is either handed to updateVisibility or follows disableCloseButton
 * directly.
 */
package gates.ui

import android.content.Context
import android.view.View
import app.cache2.BoundedCache
import app.events.model.ButtonItem
import app.ui.controls.CommandButtonsAdapter
import app.util2.ArmingButtonResource
import com.lorvirio.alarmmobile.android.view.CommandButtonsView
import gates3.GateControlButtons
import app.listener.Provider2

class CommandButtonsPresenter(
    context: Context,
    buttonsWidget: CommandButtonsView,
    clickListener: Provider2<ButtonItem?>,
    hasWritePermission: Boolean
) : CommandButtonsAdapter(context, buttonsWidget, clickListener, hasWritePermission) {

    /**
     * These ids follow the enum values 0, 1, 2, which updateButtons passes to findControlById.
     */
    override fun getControlIds(): IntArray = intArrayOf(
            ButtonPosition.OPEN_BUTTON_POSITION.position,
            ButtonPosition.OPEN_BUTTON_CENTERED_POSITION.position,
            ButtonPosition.CLOSE_BUTTON_POSITION.position
        )

    override fun createHelper(context: Context): BoundedCache<ArmingButtonResource> {
        return GateControlButtons(context)
    }

    enum class ButtonPosition(val position: Int) {
        OPEN_BUTTON_POSITION(0),
        OPEN_BUTTON_CENTERED_POSITION(1),
        CLOSE_BUTTON_POSITION(2)
    }

    fun updateButtons(disableCloseButton: Boolean, shouldHideDisabledButtons: Boolean, currentState: Int) {
        val closeButton = findControlById(ButtonPosition.CLOSE_BUTTON_POSITION.position)
        val openButton = findControlById(ButtonPosition.OPEN_BUTTON_POSITION.position)
        val openButtonCentered = findControlById(ButtonPosition.OPEN_BUTTON_CENTERED_POSITION.position)
        val commandType = getCommandType(currentState)
        // An adapter that is not selectable, or a command type of -1, disables all three buttons.
        val isAccessToButton = selectable && commandType != -1
        // States 0 and 1000001 count as matching every button's state check, so, like state 13,
        // they leave enabled every button that disableCloseButton allows.
        val isUnknownOrHidden = (currentState == 0
                || currentState == 1000001)

        closeButton.setEnabled(isCloseButtonEnabled(
                isAccessToButton,
                currentState,
                disableCloseButton,
                isUnknownOrHidden))

        openButton.setEnabled(isOpenButtonEnabled(
                isAccessToButton,
                currentState,
                disableCloseButton,
                isUnknownOrHidden))

        openButtonCentered.setEnabled(isCenteredButtonEnabled(
                isAccessToButton,
                currentState,
                disableCloseButton,
                isUnknownOrHidden))

        // When set, visibility comes from the base class; otherwise disableCloseButton alone picks
        // which buttons are shown.
        if (shouldHideDisabledButtons) {
            updateVisibility()
        } else {
            if (disableCloseButton) {
                openButton.setVisibility(View.GONE)
                closeButton.setVisibility(View.GONE)
                openButtonCentered.setVisibility(View.VISIBLE)
            } else {
                openButton.setVisibility(View.VISIBLE)
                closeButton.setVisibility(View.VISIBLE)
                openButtonCentered.setVisibility(View.GONE)
            }
        }
    }

    private fun isCloseButtonEnabled(
        hasAccessToButton: Boolean,
        currentState: Int,
        disableCloseButton: Boolean,
        isUnknownOrHidden: Boolean
    ): Boolean {
        // For example, state 3 with access and disableCloseButton false enables close, while the
        // open button stays disabled because it needs 2, 13 or an unknown state.
        return hasAccessToButton
                && (currentState == 3
                || currentState == 13
                || isUnknownOrHidden)
                && !disableCloseButton
    }

    private fun isOpenButtonEnabled(
        hasAccessToButton: Boolean,
        currentState: Int,
        disableCloseButton: Boolean,
        isUnknownOrHidden: Boolean
    ): Boolean {
        // Uses the same states as the centered button, but requires disableCloseButton to be
        // false, so at most one of the two open buttons is enabled.
        return hasAccessToButton
                && (currentState == 2
                || currentState == 13
                || isUnknownOrHidden)
                && !disableCloseButton
    }

    private fun isCenteredButtonEnabled(
        hasAccessToButton: Boolean,
        currentState: Int,
        disableCloseButton: Boolean,
        isUnknownOrHidden: Boolean
    ): Boolean {
        // For example, state 2 with access and disableCloseButton true enables only this button,
        // since the other two require disableCloseButton to be false.
        return hasAccessToButton
                && (currentState == 2
                || currentState == 13
                || isUnknownOrHidden)
                && disableCloseButton
    }
}
