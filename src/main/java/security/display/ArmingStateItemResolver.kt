package security.display

import android.content.Context
import app.cache2.ActionStyle
import app.events.model.IconIds
import app.resources2.ColorResources
import app.resources2.StringResources
import arming.ArmingState
import com.lorvirio.alarmmobile.android.util.collection.ItemResourcesCollection
import com.lorvirio.alarmmobile.android.util.collection.ResTuple
import compat.ContextColors

/**
 * The display resources of a partition's arming state, keyed by the state's server code
 * ([ArmingState.value]); any other code reads the unknown entry (key 0). Without a context the
 * collection stays empty. Subclasses pick the state colours.
 */
open class ArmingStateItemResolver @JvmOverloads constructor(
    context: Context?,
    /** Whether the panel is the EBS communicator kind (the callers' flag; kept with the resources). */
    val isPanelEbsCommunicator: Boolean = false
) : ItemResourcesCollection(NUM_STATES) {

    init {
        if (context != null) {
            val arming = context.getString(StringResources.arming)
            putState(context, ArmingState.DISARM, IconIds.systemDisarmed, IconIds.systemDisarmedHdAlias,
                getDisarmedColor(), StringResources.disarmed, context.getString(StringResources.arming_command_label_disarming))
            putState(context, ArmingState.ARM_STAY, IconIds.systemArmedStay, IconIds.systemArmedStayHdAlias,
                getArmStayColor(), StringResources.arming_button_arm_stay, arming)
            putState(context, ArmingState.ARM_AWAY, IconIds.systemArmedAwayAlias, IconIds.systemArmedAwayHdAlias,
                getArmAwayColor(), StringResources.arming_button_arm_away, arming)
            putState(context, ArmingState.ARM_NIGHT, IconIds.systemArmedNight, IconIds.systemArmedNight,
                getArmNightColor(), StringResources.arming_button_arm_night, arming)
            val unknownColor = ContextColors.getColor(context, ColorResources.system_disabled_color)
            putResTuple(0, ResTuple(IconIds.systemDisarmed, IconIds.systemDisarmedHdAlias, unknownColor,
                context.getString(StringResources.unknown), unknownColor))
        }
    }

    private fun putState(context: Context, state: ArmingState, icon: Int, iconHd: Int, colorRes: Int, textRes: Int, pollingText: String) {
        val color = ContextColors.getColor(context, colorRes)
        putResTuple(state.value, ResTuple(icon, iconHd, color, context.getString(textRes), color, transitionText = pollingText))
    }

    protected open fun getDisarmedColor(): Int = ColorResources.system_disarmed

    protected open fun getArmStayColor(): Int = ColorResources.system_armed_stay

    protected open fun getArmAwayColor(): Int = ColorResources.system_armed_away

    protected open fun getArmNightColor(): Int = ColorResources.system_armed_night

    /** The resources of arming state [state]. */
    fun resolve(state: Int): ActionStyle = get(state)

    fun getItemResources(state: Int): ResTuple = get(state)

    private companion object {
        const val NUM_STATES = 5
    }
}
