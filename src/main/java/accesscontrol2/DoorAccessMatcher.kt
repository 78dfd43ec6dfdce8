/*
 * Checks a door from an action response against the current device or card reader state.
 */
package accesscontrol2

import com.lorvirio.alarmmobile.android.webservice.response.ActionAccessControlDoor

class DoorAccessMatcher {
    fun isDoorMatching(
        actionAccessControlDoor: ActionAccessControlDoor,
        currentDeviceState: Int,
        currentCardReaderState: Int
    ): Boolean {
        // A docs value of 0 compares only card reader states; otherwise docs must equal the device
        // state, so docs 5 matches only device state 5.
        return if (actionAccessControlDoor.docs == 0) {
            actionAccessControlDoor.cardReaderState == currentCardReaderState
        } else {
            actionAccessControlDoor.docs == currentDeviceState
        }
    }
}
