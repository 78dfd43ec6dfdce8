/*
 * Sealed set of safety-button error states, each a singleton holding fixed resource ids, in
 * constructor order: text color, underlined link color, error message, settings-link text and
 * permission icon. The location and notification errors each come in two variants; the State ones
 * use the dashboard header text color with a blue link, and the Session ones use gray_0 for both
 * colors. Every subclass is a data object, so a when over this type can be exhaustive without an
 * else branch.
 */
package app.safety

import androidx.compose.runtime.internal.StabilityInferred
import app.res.CoreColors
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.pelrerel.res.PelreRelStringIds
import app.ui.resource_ids.BaseColorIds

/**
 * State reflecting the safety button view.
 */
@StabilityInferred(parameters = 0)
sealed class PelreRelState(
    val textColor: Int,
    val underlinedTextColor: Int,
    val errorMessageId: Int,
    val permissionSettingsLinkTextId: Int,
    val permissionIconResId: Int,
) {
    /**
     * Location services error shown with the header text color and a blue link to phone settings.
     */
    @StabilityInferred(parameters = 0)
    data object LocationErrorActiveState : PelreRelState(
        BaseColorIds.dashboard_card_header_text_color,
        CoreColors.adc_accent_uiblue,
        PelreRelStringIds.safety_button_location_services_error,
        PelreRelStringIds.safety_button_check_phone_settings,
        DrawableResources.icn_location
    )

    /**
     * Notifications permission error; its link text asks the user to enable notifications.
     */
    @StabilityInferred(parameters = 0)
    data object NotificationsErrorActiveState : PelreRelState(
        BaseColorIds.dashboard_card_header_text_color,
        CoreColors.adc_accent_uiblue,
        StringResources.safety_button_notifications_permission_error,
        StringResources.safety_button_enable_notifications,
        DrawableResources.icn_doorbell
    )

    /**
     * Same message, link text and icon as LocationErrorActiveState; only both colors change to
     * gray_0.
     */
    @StabilityInferred(parameters = 0)
    data object LocationErrorActiveSession : PelreRelState(
        CoreColors.gray_0,
        CoreColors.gray_0,
        PelreRelStringIds.safety_button_location_services_error,
        PelreRelStringIds.safety_button_check_phone_settings,
        DrawableResources.icn_location
    )

    /**
     * Mirrors NotificationsErrorActiveState with both colors set to gray_0.
     */
    @StabilityInferred(parameters = 0)
    data object NotificationsErrorActiveSession : PelreRelState(
        CoreColors.gray_0,
        CoreColors.gray_0,
        StringResources.safety_button_notifications_permission_error,
        StringResources.safety_button_enable_notifications,
        DrawableResources.icn_doorbell
    )

    /**
     * Activity access error, using the wellness-activity icon with the header-color and blue-link
     * scheme.
     */
    @StabilityInferred(parameters = 0)
    data object LocationServicesActivityAccessErrorState : PelreRelState(
        BaseColorIds.dashboard_card_header_text_color,
        CoreColors.adc_accent_uiblue,
        StringResources.safety_button_activity_access_error,
        PelreRelStringIds.safety_button_check_phone_settings,
        DrawableResources.icn_wellness_activity
    )

    /**
     * Location access error; its message id comes from StringResources, not the location services
     * error string.
     */
    @StabilityInferred(parameters = 0)
    data object LocationServicesLocationAccessErrorState : PelreRelState(
        BaseColorIds.dashboard_card_header_text_color,
        CoreColors.adc_accent_uiblue,
        StringResources.safety_button_location_access_error,
        PelreRelStringIds.safety_button_check_phone_settings,
        DrawableResources.icn_location
    )
}
