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
 * The no-argument constructor registers no action styles. Only the Context constructor adds them.
 */
class TellaLixStatusItem() : AccessibleItem(
    viewType = 5,
    accessibilityDescription = StringResources.accessibility_show_fog_shield_options,
) {

    /**
     * Colours and labels are resolved here, once. The stored ints and strings do not follow later
     * theme or locale changes.
     */
    constructor(context: Context) : this() {
        // Each style is keyed by the state's getValue(). The icon and the action icon use the same
        // resource, and so do the icon colour and the action icon colour.
        addActionStyle(
            TellaLixDeviceState.UNKNOWN.getValue(),
            ActionStyle(
                iconId = app.events.model.IconIds.tellaLixIssue,
                actionIconId = app.events.model.IconIds.tellaLixIssue,
                iconColor = ContextCompat.getColor(context, ColorResources.adc_accent_orange),
                actionIconColor = ContextCompat.getColor(context, ColorResources.adc_accent_orange),
                label = context.getString(StringResources.unknown),
                actionLabel = context.getString(StringResources.unknown),
            ),
        )
        // DEPLOYED is labelled as needing service and uses the orange issue colour.
        addActionStyle(
            TellaLixDeviceState.DEPLOYED.getValue(),
            ActionStyle(
                iconId = app.events.model.IconIds.tellaLixDeployed,
                actionIconId = app.events.model.IconIds.tellaLixDeployed,
                iconColor = ContextCompat.getColor(context, ColorResources.adc_accent_orange),
                actionIconColor = ContextCompat.getColor(context, ColorResources.adc_accent_orange),
                label = context.getString(StringResources.fog_shield_service_required),
                actionLabel = context.getString(StringResources.fog_shield_service_required),
            ),
        )
        // DEPLOYING is the only state drawn in white.
        addActionStyle(
            TellaLixDeviceState.DEPLOYING.getValue(),
            ActionStyle(
                iconId = app.events.model.IconIds.tellaLixInDeployment,
                actionIconId = app.events.model.IconIds.tellaLixInDeployment,
                iconColor = ContextCompat.getColor(context, ColorResources.white),
                actionIconColor = ContextCompat.getColor(context, ColorResources.white),
                label = context.getString(StringResources.fog_shield_deploying_state),
                actionLabel = context.getString(StringResources.fog_shield_deploying_state),
            ),
        )
        // IDLE is the only state whose colour comes from CommonColors, not ColorResources.
        addActionStyle(
            TellaLixDeviceState.IDLE.getValue(),
            ActionStyle(
                iconId = app.events.model.IconIds.tellaLixReady,
                actionIconId = app.events.model.IconIds.tellaLixReady,
                iconColor = ContextCompat.getColor(context, CommonColors.adc_accent_uiblue),
                actionIconColor = ContextCompat.getColor(context, CommonColors.adc_accent_uiblue),
                label = context.getString(StringResources.fog_shield_idle_state),
                actionLabel = context.getString(StringResources.fog_shield_idle_state),
            ),
        )
        // TROUBLE_CONDITION reuses UNKNOWN's icon and orange colour but has its own label.
        addActionStyle(
            TellaLixDeviceState.TROUBLE_CONDITION.getValue(),
            ActionStyle(
                iconId = app.events.model.IconIds.tellaLixIssue,
                actionIconId = app.events.model.IconIds.tellaLixIssue,
                iconColor = ContextCompat.getColor(context, ColorResources.adc_accent_orange),
                actionIconColor = ContextCompat.getColor(context, ColorResources.adc_accent_orange),
                label = context.getString(StringResources.fog_shield_multiple_issues),
                actionLabel = context.getString(StringResources.fog_shield_multiple_issues),
            ),
        )
    }
}
