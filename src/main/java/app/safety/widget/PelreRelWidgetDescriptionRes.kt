/*
 * Bundles the six string resource ids that describe widget states, with one fixed set per widget
 * size. The small set points at the _short strings where those exist, while both sets share the
 * same missing-location and location-not-available strings.
 */
package app.safety.widget

import androidx.annotation.StringRes
import app.pelrerel.res.PelreRelStringIds

/**
 * The private constructor makes the two nested objects the only instances, so callers pick a size
 * rather than assembling their own set of ids.
 */
sealed class PelreRelWidgetDescriptionRes private constructor(
    @StringRes val noServicePlanDescription: Int,
    @StringRes val useThisDeviceDescription: Int,
    @StringRes val manageSubscriptionDescription: Int,
    @StringRes val notInSupportedCountryDescription: Int,
    @StringRes val pendingIntentDescription: Int,
    @StringRes val locationNotAvailableIntentDescription: Int,
) {
    /**
     * Four of its six ids are the _short forms of the wide set's strings.
     */
    data object SmallWidgetDescriptionRes :
        PelreRelWidgetDescriptionRes(
            noServicePlanDescription = PelreRelStringIds.safety_button_widget_no_service_plan_short,
            useThisDeviceDescription = PelreRelStringIds.safety_button_widget_use_this_device_short,
            manageSubscriptionDescription = PelreRelStringIds.safety_button_widget_manage_subscription_short,
            notInSupportedCountryDescription = PelreRelStringIds.safety_button_widget_missing_location,
            pendingIntentDescription = PelreRelStringIds.safety_button_widget_pending_alarm_short,
            locationNotAvailableIntentDescription = PelreRelStringIds.safety_button_widget_location_not_available,
        )

    /**
     * notInSupportedCountryDescription uses the missing_location string, the same id as the small
     * set.
     */
    data object WideWidgetDescriptionRes :
        PelreRelWidgetDescriptionRes(
            noServicePlanDescription = PelreRelStringIds.safety_button_widget_no_service_plan,
            useThisDeviceDescription = PelreRelStringIds.safety_button_widget_use_this_device,
            manageSubscriptionDescription = PelreRelStringIds.safety_button_widget_manage_subscription,
            notInSupportedCountryDescription = PelreRelStringIds.safety_button_widget_missing_location,
            pendingIntentDescription = PelreRelStringIds.safety_button_widget_pending_alarm,
            locationNotAvailableIntentDescription = PelreRelStringIds.safety_button_widget_location_not_available,
        )
}
