/*
 * Builds a bounded cache of three gate command button resources, keyed by button position, with
 * icons, colors and labels taken from the given context at construction. Each entry pairs an
 * enabled and a disabled color for the button fill and for its text.
 */
package gates3

import android.content.Context
import app.events.model.IconIds
import app.resources2.ColorResources
import app.resources2.StringResources
import app.util2.ArmingButtonResource
import gates.ui.CommandButtonsPresenter
import app.cache2.BoundedCache

/**
 * The capacity of 3 passed to BoundedCache equals the number of entries that init adds.
 */
class GateControlButtons(context: Context) : BoundedCache<ArmingButtonResource>(3) {


    companion object {}


    init {
        // The plain open position and the centered open position get the same resources except for
        // the sixth argument, which is 0 here and 3 below.
        put(CommandButtonsPresenter.ButtonPosition.OPEN_BUTTON_POSITION.position,
        ArmingButtonResource(
            IconIds.gateOpenAlias,
            IconIds.gateOpenHdAlias,
            context.getColor(ColorResources.gate_open),
            context.getColor(ColorResources.gate_disabled_color),
            context.getString(StringResources.open_command),
            0,
            context.getColor(ColorResources.gate_button_open_text_color),
            context.getColor(ColorResources.gate_button_disabled_text_color)))
        put(CommandButtonsPresenter.ButtonPosition.OPEN_BUTTON_CENTERED_POSITION.position,
        ArmingButtonResource(
            IconIds.gateOpenAlias,
            IconIds.gateOpenHdAlias,
            context.getColor(ColorResources.gate_open),
            context.getColor(ColorResources.gate_disabled_color),
            context.getString(StringResources.open_command),
            3,
            context.getColor(ColorResources.gate_button_open_text_color),
            context.getColor(ColorResources.gate_button_disabled_text_color)))
        // The close entry uses the closed icons, color and text color, with 2 as its sixth
        // argument.
        put(CommandButtonsPresenter.ButtonPosition.CLOSE_BUTTON_POSITION.position,
        ArmingButtonResource(
            IconIds.gateClosedAliasTwo,
            IconIds.gateClosedHdAlias,
            context.getColor(ColorResources.gate_closed),
            context.getColor(ColorResources.gate_disabled_color),
            context.getString(StringResources.close),
            2,
            context.getColor(ColorResources.gate_button_closed_text_color),
            context.getColor(ColorResources.gate_button_disabled_text_color)))
    }
}
