/*
 * Maps each device state value to a display style made of icons, colors and label text. The
 * Context constructor registers one style for each of five states. It resolves every color and
 * string from that context while it runs. The no-argument constructor registers none.
 */
package app.tellalix

import android.content.Context
import androidx.core.content.ContextCompat
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import app.res.CommonColors
import app.resources2.ColorResources
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.tellalix.model.TellaLixDeviceState

/**
 * The size of 5 equals the number of states the Context constructor registers, and one
 * accessibility instruction is passed for the whole item.
 */
class TellaLixStatusItem() : AccessibleItem(
    size = 5,
    accessibilityInstructionRes = StringResources.accessibility_show_fog_shield_options,
) {

    /**
     * In every entry the HD icon and color repeat the standard ones, and the polling text repeats
     * the normal label.
     */
    constructor(context: Context) : this() {
        put(
            TellaLixDeviceState.UNKNOWN.value,
            ActionStyle(
                icon = app.events.model.IconIds.tellaLixIssue,
                iconHd = app.events.model.IconIds.tellaLixIssue,
                color = ContextCompat.getColor(context, ColorResources.adc_accent_orange),
                colorHd = ContextCompat.getColor(context, ColorResources.adc_accent_orange),
                str = context.getString(StringResources.unknown),
                pollingStr = context.getString(StringResources.unknown),
            ),
        )
        // Deployed uses the orange accent and the service-required text, the same color as the
        // unknown and trouble states.
        put(
            TellaLixDeviceState.DEPLOYED.value,
            ActionStyle(
                icon = app.events.model.IconIds.tellaLixDeployed,
                iconHd = app.events.model.IconIds.tellaLixDeployed,
                color = ContextCompat.getColor(context, ColorResources.adc_accent_orange),
                colorHd = ContextCompat.getColor(context, ColorResources.adc_accent_orange),
                str = context.getString(StringResources.fog_shield_service_required),
                pollingStr = context.getString(StringResources.fog_shield_service_required),
            ),
        )
        // Deploying is the only state drawn in white.
        put(
            TellaLixDeviceState.DEPLOYING.value,
            ActionStyle(
                icon = app.events.model.IconIds.tellaLixInDeployment,
                iconHd = app.events.model.IconIds.tellaLixInDeployment,
                color = ContextCompat.getColor(context, ColorResources.white),
                colorHd = ContextCompat.getColor(context, ColorResources.white),
                str = context.getString(StringResources.fog_shield_deploying_state),
                pollingStr = context.getString(StringResources.fog_shield_deploying_state),
            ),
        )
        // Idle is the only state with the blue accent, taken from CommonColors rather than
        // ColorResources.
        put(
            TellaLixDeviceState.IDLE.value,
            ActionStyle(
                icon = app.events.model.IconIds.tellaLixReady,
                iconHd = app.events.model.IconIds.tellaLixReady,
                color = ContextCompat.getColor(context, CommonColors.adc_accent_uiblue),
                colorHd = ContextCompat.getColor(context, CommonColors.adc_accent_uiblue),
                str = context.getString(StringResources.fog_shield_idle_state),
                pollingStr = context.getString(StringResources.fog_shield_idle_state),
            ),
        )
        // Trouble shares the issue icon and orange color with the unknown state, so only the label
        // tells the two apart.
        put(
            TellaLixDeviceState.TROUBLE_CONDITION.value,
            ActionStyle(
                icon = app.events.model.IconIds.tellaLixIssue,
                iconHd = app.events.model.IconIds.tellaLixIssue,
                color = ContextCompat.getColor(context, ColorResources.adc_accent_orange),
                colorHd = ContextCompat.getColor(context, ColorResources.adc_accent_orange),
                str = context.getString(StringResources.fog_shield_multiple_issues),
                pollingStr = context.getString(StringResources.fog_shield_multiple_issues),
            ),
        )
    }
}
