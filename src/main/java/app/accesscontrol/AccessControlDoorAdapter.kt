/*
 * Connects access-control door actions to scene rows that have three buttons each: unlock, lock
 * and buzz open. The per-button numbers come from AccessControlButtonHelper, indexed by button
 * position: iconIndices {3, 2, 0} and checkedIndices {0, 0, 3}. matchesSelection tests a door
 * against that pair through DoorAccessMatcher, and setActionState writes the same pair into the
 * door.
 */
package app.accesscontrol

import accesscontrol2.DoorAccessMatcher
import android.widget.LinearLayout
import sceneadapters.SceneActionAdapter
import app.core2.AlarmAppContract
import app.resources2.ViewIds
import app.scenes.ui.AccessControlDoorsRow
import app.scenes.ui.ButtonResources
import app.scenes.ui.SceneRowViewHolder
import com.lorvirio.alarmmobile.android.feature.scenes.ui.SceneActionButtonResources
import com.lorvirio.alarmmobile.android.webservice.response.ActionAccessControlDoor
import com.lorvirio.alarmmobile.model.shared.businessobject.BaseAction

/**
 * Adapter for access control doors to the action view paging system.
 *
 * @param alarmApplication      Component used for injection.
 * @param selectedDevices       Map<DeviceId, ActionItem> pairs changed by this adapter.
 * @param allDevicesAsActions   A list of all ActionAccessControlDoors available to be changed by this adapter.
 *
 */
class AccessControlDoorAdapter(
    alarmApplication: AlarmAppContract,
    selectedDevices: HashMap<Int, BaseAction>,
    allDevicesAsActions: ArrayList<ActionAccessControlDoor>,
) : SceneActionAdapter<ActionAccessControlDoor>(
        alarmApplication,
        selectedDevices,
        allDevicesAsActions,
    ) {
    /**
     * Matcher that decides whether a door's current values fit a button; only matchesSelection
     * uses it.
     */
    private val buttonHelper: DoorAccessMatcher = DoorAccessMatcher()

    /**
     * The button, glyph and text arrays list ids in the same order, so index 0 is unlock, 1 is
     * lock and 2 is buzz open in every per-button array.
     */
    override fun createViewHolder(itemLayout: LinearLayout): SceneRowViewHolder =
        AccessControlDoorsRow(
            itemLayout,
            SceneActionButtonResources(
                intArrayOf(
                    ViewIds.reader_unlock_button,
                    ViewIds.reader_lock_button,
                    ViewIds.reader_buzz_open_button,
                ),
                intArrayOf(
                    ViewIds.reader_unlock_button_glyph,
                    ViewIds.reader_lock_button_glyph,
                    ViewIds.reader_buzz_open_button_glyph,
                ),
                intArrayOf(
                    ViewIds.reader_unlock_button_text,
                    ViewIds.reader_lock_button_text,
                    ViewIds.reader_buzz_open_button_text,
                ),
            ),
        )

    override fun matchesSelection(
        buttonIndex: Int,
        itemPosition: Int,
    ): Boolean {
        val door = items[itemPosition]
        // Example: buttonIndex 1 (lock) gives iconType 2 and a checked index of 0.
        val iconType = createButtonResources().iconIndices[buttonIndex]
        // Each lookup builds a fresh helper, and the cast holds because createButtonResources
        // returns an AccessControlButtonHelper.
        return buttonHelper.isDoorMatching(
            door,
            iconType,
            (createButtonResources() as AccessControlButtonHelper).checkedIndices[buttonIndex],
        )
    }

    override fun createButtonResources(): ButtonResources = AccessControlButtonHelper()

    /**
     * Binds only the door's label and sets no button state.
     */
    override fun onBindViewHolder(
        holder: SceneRowViewHolder,
        position: Int,
    ) {
        // Set label
        bindLabel(holder, items[position].label, position)
    }

    override fun setActionState(
        buttonIndex: Int,
        holder: SceneRowViewHolder,
        itemPosition: Int,
    ) {
        val door = items[itemPosition]
        // Example: buttonIndex 2 (buzz open) sets cardReaderState to 3 and docs to 0, the same
        // pair matchesSelection passes for that button.
        door.cardReaderState = (buttonResources as AccessControlButtonHelper).checkedIndices[buttonIndex]
        door.docs = buttonResources.iconIndices[buttonIndex]
    }
}
