package app.solrodor

import app.alarm.model.TooltipModel
import app.core2.AlarmAppContract
import app.model.PelreRelItemTooltipModel

/**
 * The tooltip that the system menu shows beside its safety item. No file gives a tooltip that is
 * shown, so the model is the menu's default one, which has no icon or text.
 */
class PelreRelTooltipProvider {
    fun createTooltip(alarmApplication: AlarmAppContract): TooltipModel = PelreRelItemTooltipModel()
}
