/*
 * Adapts an ActionSet to the WrappedItem shape the dashboard uses, reading only its name, alias,
 * mode and actionSetId. Every other property is a fixed constant such as -1, false, true, empty
 * text or null. The icon comes from SceneIconMapper applied to the alias, and a color is resolved
 * through the held Context from ActionColor's resource for the mode.
 */
package app.dashboard.items

import android.content.Context
import app.actioncolor.ActionColor
import app.util2.SceneIconMapper
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet

class ActionSetItem(
    override val customerId: Int,
    private val actionSet: ActionSet,
    private val context: Context
) : WrappedItem<ActionSet, Int?> {
    override val title: CharSequence
        get() = actionSet.name

    /**
     * Icon resource looked up from the action set's alias; icon returns this same value.
     */
    override val priority2: Int
        get() = SceneIconMapper.getIconResourceId(actionSet.alias)

    override val isSelectable: Boolean
        get() {
            return false
        }
    override val isDraggable: Boolean
        get() {
            return false
        }
    override val emptyTextRes: Int
        get() {
            return -1
        }
    override val isBusy: Boolean
        get() {
            return false
        }
    /**
     * Returns the color int resolved by layoutRes, not a tally of anything.
     */
    override val count: Int
        get() {
            return layoutRes
        }
    override val model: Int?
        get() {
            return -1
        }
    override val description: CharSequence
        get() {
            return ""
        }
    override val summary: CharSequence
        get() {
            return ""
        }
    override val contentDescription: CharSequence
        get() {
            return ""
        }
    override val icon: Int
        get() {
            return priority2
        }
    override val id: Int
        get() {
            return -1
        }
    override val isBadged: Boolean
        get() {
            return false
        }
    override val badgeCount: Int
        get() {
            return -1
        }
    override val isEnabled: Boolean
        get() {
            return true
        }
    override val item: ActionSet
        get() {
            return actionSet
        }
    override val isAvailable: Boolean
        get() {
            return true
        }
    /**
     * Maps the mode to a color resource id through ActionColor's extension, then resolves it to a
     * color int on every read, so a usable Context is needed each time; count reuses this value.
     */
    override val layoutRes: Int
        get() {
            return context.getColor(with(ActionColor) { actionSet.mode.colorResIdOf() })
        }
    override val subtitle: String?
        get() {
            return null
        }
    override val accent: Int
        get() = -1
    /**
     * The only real identifier here; id stays -1.
     */
    override val itemId: Long
        get() = actionSet.actionSetId
}
