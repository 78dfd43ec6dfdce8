/*
 * Reads partition and arming data from security-system responses and works out which arming states
 * and options a user can pick. Output of getArmingStateChoices fits the armingStateChoices input
 * of buildArmingOptionStates, and getUnavailableArmingStates checks states against an option
 * selection. The other helpers read names, bypass flags, response validity and the smart-state
 * flag.
 */
package security.display

import arming.ArmingState
import app.dashboard.items.PartitionItem
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithInvalidArmingOptions
import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateWithValidArmingOptions
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import security.arming2.ArmingOption

object ArmingStateHelper {

    /** The helper itself, as its Java callers read it. */
    @JvmField
    val instance = this

    /**
     * Returns the first description that is neither null nor blank, or an empty string for a null,
     * empty or all-blank list.
     */
    @JvmStatic
    fun getFirstPartitionName(partitions: List<ArmingStateItem>?): String {
        return partitions?.map {
            it.description
        }?.firstOrNull {
            !it.isNullOrBlank()
        } ?: ""
    }

    /**
     * True when any partition has isBypassAllowed set; a null or empty list gives false.
     */
    @JvmStatic
    fun isAnyPartitionFlagged(partitions: List<ArmingStateItem>?): Boolean {
        return partitions?.any { it.isBypassAllowed } ?: false
    }

    // Null check and response check
    @JvmStatic
    fun isListResponseValid(getListResponse: BaseMwsResponse?): Boolean {
        // A null response is logged and reported as invalid instead of throwing.
        if (getListResponse != null) {
            return getListResponse.isValid()
        } else {
            Logger2.logDebug("GetSecuritySystemListResponse is found to be null")
            return false
        }
    }

    /**
     * True only when there is exactly one arming state, its smart state is non-null and
     * shouldShowRaldeTo is set; zero or several states give false.
     */
    @JvmStatic
    fun GetSecuritySystemListResponse.isRaldeToEnabled(): Boolean {
        val armingStates = this.armingStates
        if (armingStates != null && armingStates.size == 1) {
            val raldeToModel = armingStates.first().getSmartState()
            raldeToModel?.let {
                if (raldeToModel.shouldShowRaldeTo) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Maps each option to true if it is selected in any state listed in armingStateChoices; other
     * states are skipped.
     */
    fun buildArmingOptionStates(
        armingStateWithValidArmingOptionsList: List<ArmingStateWithValidArmingOptions>,
        armingStateChoices: List<ArmingState>
    ): HashMap<ArmingOption, Boolean> {
        val armingOptionStates = hashMapOf<ArmingOption, Boolean>()
        for (stateWithValidMask in armingStateWithValidArmingOptionsList) {
            if (armingStateChoices.contains(stateWithValidMask.armingState)) {
                for (optionWithState in stateWithValidMask.optionsWithState) {
                    // Elvis binds tighter than ||, so this is (previous value or false) OR
                    // isSelected, and a true value never turns back to false.
                    armingOptionStates[optionWithState.armingOptionEnum] = armingOptionStates[optionWithState.armingOptionEnum] ?: false ||
                        optionWithState.isSelected
                }
            }
        }
        return armingOptionStates
    }

    // When disarmed, every available arming state except "disarmed" can be chosen;
    // otherwise only "disarmed".
    fun getArmingStateChoices(
        armingStateWithValidOptionsList: List<ArmingStateWithValidArmingOptions>,
        currentArmingState: ArmingState
    ): List<ArmingState> {
        // If disarmed
        if (currentArmingState == ArmingState.DISARM) {
            // Keeps input order and any duplicate states.
            return armingStateWithValidOptionsList.filter { it.armingState != ArmingState.DISARM }.map { it.armingState }
        } else {
            return listOf(ArmingState.DISARM)
        }
    }

    /**
     * Returns, in first-seen order, each state from the valid list that is unavailable for
     * selectedArmingOptions.
     */
    fun getUnavailableArmingStates(
        armingStateWithValidArmingOptionsList: List<ArmingStateWithValidArmingOptions>,
        armingStateWithInvalidArmingOptionsList: List<ArmingStateWithInvalidArmingOptions>,
        selectedArmingOptions: Set<ArmingOption>
    ): List<ArmingState> {
        // A later entry for the same state replaces an earlier one.
        val armingStateWithInvalidArmingOptionsListMap =
            linkedMapOf<ArmingState, ArmingStateWithInvalidArmingOptions>()
        for (state in armingStateWithInvalidArmingOptionsList) {
            armingStateWithInvalidArmingOptionsListMap[state.armingState] = state
        }

        val armingStateWithValidArmingOptionsListMap =
            linkedMapOf<ArmingState, ArmingStateWithValidArmingOptions>()
        for (state in armingStateWithValidArmingOptionsList) {
            armingStateWithValidArmingOptionsListMap[state.armingState] = state
        }

        val unavailableArmingStates = mutableListOf<ArmingState>()
        for (armingState in armingStateWithValidArmingOptionsListMap.keys) {
            val validOptionMask = armingStateWithValidArmingOptionsListMap[armingState]?.options ?: setOf()
            // Every selected option must be among the state's valid options; an empty selection
            // passes.
            if (!validOptionMask.containsAll(selectedArmingOptions)) {
                unavailableArmingStates.add(armingState)
                continue
            }

            val invalidOptionMasks =
                armingStateWithInvalidArmingOptionsListMap[armingState]?.invalidOptions ?: setOf()
            // The selection must also not equal a listed invalid combination exactly. Example:
            // valid {A,B}, invalid [{A,B}]: selecting {A,B} marks the state, {A} does not.
            for (invalidMask in invalidOptionMasks) {
                if (selectedArmingOptions == invalidMask.invalidOption) {
                    unavailableArmingStates.add(armingState)
                    break
                }
            }
        }

        return unavailableArmingStates
    }

    /**
     * One PartitionItem per item from its id and name, in list order.
     */
    fun List<ArmingStateItem>.toPartitionInfos(): List<PartitionItem> {
        return map { PartitionItem(it.id, it.name) }
    }
}
