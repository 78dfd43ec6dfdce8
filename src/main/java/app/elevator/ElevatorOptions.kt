/*
 * Registers a display style for each elevator state code: 2 shows as locked in red, 3 as unlocked
 * in green, 0 as unknown, and 3523 as buzzing in green. Colours and texts are resolved from the
 * given context once, in the constructor, so they follow that context's resources as they were at
 * construction time.
 */
package app.elevator

import android.content.Context
import androidx.core.content.ContextCompat
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import app.elevator.resources.ElevatorColors
import app.elevator.resources.ElevatorDrawables
import app.elevator.resources.ElevatorStrings
import app.res.ColorRes

class ElevatorOptions(context: Context) : AccessibleItem(4, ElevatorStrings.accessibility_show_elevators_options) {

    init {
        // pollingStr is the text shown while a command toward this state is pending, here the
        // locking text for the locked state.
        put(2, ActionStyle(
                icon = ElevatorDrawables.icn_elevator_locked,
                iconHd = ElevatorDrawables.icn_elevator_locked_hd,
                color = ContextCompat.getColor(context, ColorRes.adc_accent_red),
                str = ContextCompat.getString(context, ElevatorStrings.elevator_status_locked),
                colorText = ContextCompat.getColor(context, ColorRes.adc_accent_red),
                pollingStr = ContextCompat.getString(context, ElevatorStrings.elevator_status_locking)))
        // Mirrors the locked entry, with the green accent and the unlocking text while a command
        // is pending.
        put(3, ActionStyle(
                icon = ElevatorDrawables.icn_elevator_unlocked,
                iconHd = ElevatorDrawables.icn_elevator_unlocked_hd,
                color = ContextCompat.getColor(context, ColorRes.adc_accent_green),
                str = ContextCompat.getString(context, ElevatorStrings.elevator_status_unlocked),
                colorText = ContextCompat.getColor(context, ColorRes.adc_accent_green),
                pollingStr = ContextCompat.getString(context, ElevatorStrings.elevator_status_unlocking)))
        // The unknown state passes no pollingStr, so it gets whatever default ActionStyle
        // declares, and its icon colour and text colour share one resource.
        put(0, ActionStyle(
                icon = ElevatorDrawables.icn_elevator_unknown,
                iconHd = ElevatorDrawables.icn_elevator_unknown_hd,
                color = ContextCompat.getColor(context, ElevatorColors.elevator_item_text_color_unknown),
                str = ContextCompat.getString(context, ElevatorStrings.elevator_status_unknown),
                colorText = ContextCompat.getColor(context, ElevatorColors.elevator_item_text_color_unknown)))
        // 3523 is the code PollingGateItem.getModel returns while a polled command is pending, and
        // the buzzing text serves as both the settled and the polling string.
        put(3523, ActionStyle(
                icon = ElevatorDrawables.icn_elevator_buzz,
                iconHd = ElevatorDrawables.icn_elevator_buzz_hd,
                color = ContextCompat.getColor(context, ColorRes.adc_accent_green),
                str = ContextCompat.getString(context, ElevatorStrings.elevator_status_buzzing),
                colorText = ContextCompat.getColor(context, ColorRes.adc_accent_green),
                pollingStr = ContextCompat.getString(context, ElevatorStrings.elevator_status_buzzing)))
    }

}
