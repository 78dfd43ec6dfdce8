/*
 * Turns one SwitchItem into a display row. It picks an icon, uses the switch type and the matching
 * write permission to decide whether the row is enabled, then chooses the button pair from that
 * and the state code.
 */
package app.switches.presentation

import alarm.icons.NotificationIcon
import switches3.SwitchItem
import switches3.SwitchType
import app.util3.Transformer
import iconmapping.IconKind

class SwitchItemMapper(
    private val hasSwitchesWritePermission: Boolean,
    private val hasPgmSwitchesWritePermission: Boolean,
) : Transformer<SwitchItem, SwitchItemPresentable> {

    /**
     * isOn and isOff are never both true, so the first match settles the choice, and a state code
     * other than 2 or 3 falls to an idle group. Example: state 2 without permission gives
     * DisabledOffGroup.
     */
    private fun selectButtonsGroup(enabled: Boolean, isOn: Boolean, isOff: Boolean): ButtonsGroup =
        when {
            enabled && isOn -> ButtonsGroup.EnabledOnGroup
            enabled && isOff -> ButtonsGroup.EnabledOffGroup
            !enabled && isOn -> DisabledOnGroup
            !enabled && isOff -> DisabledOffGroup
            !enabled -> DisabledIdleGroup
            else -> ButtonsGroup.EnabledIdleGroup
        }

    override fun invoke(inputModel: SwitchItem): SwitchItemPresentable {
        // An unset icon value falls back to the generic switch icon.
        val icon = NotificationIcon.fromValue(inputModel.icon).takeIf { it != NotificationIcon.NOT_SET }
            ?: NotificationIcon.GENERIC_SWITCH

        // State code 3 means on, 2 means off
        val isOn = inputModel.state == 3
        val isOff = inputModel.state == 2

        val isEnabled = when (inputModel.type) {
            SwitchType.PGM -> hasPgmSwitchesWritePermission
            else -> hasSwitchesWritePermission
        }

        val buttonsGroup = selectButtonsGroup(isEnabled, isOn, isOff)

        return SwitchItemPresentable(
            inputModel.id,
            IconKind.fromNotificationIcon(icon),
            inputModel.name,
            isEnabled,
            buttonsGroup
        )
    }
}
