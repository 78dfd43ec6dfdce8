/*
 * Chooses the string resource that explains which location or activity permissions are missing for
 * a location dialog. The public entry picks a branch by Android version: 12 and newer, 10 and
 * newer, or a legacy path. In the older paths, shouldPrompt selects between a prompt text and an
 * in-settings text. Every path returns -1 when no relevant permission is missing, so callers must
 * treat -1 as no explanation.
 */
package location

import app.resources2.StringResources
import app.util4.DeviceInfo

fun getExplanationResId(
    shouldPrompt: Boolean,
    backgroundLocationPermissionMissing: Boolean,
    preciseLocationPermissionMissing: Boolean,
    activityPermissionMissing: Boolean
): Int {
    return when {
        // Android 12 and newer uses all four flags. The Android 10 path ignores precise location,
        // and the legacy path ignores the activity permission.
        DeviceInfo.isAtLeastAndroid12() -> getApi12ExplanationResId(
            shouldPrompt = shouldPrompt,
            backgroundLocationPermissionMissing = backgroundLocationPermissionMissing,
            preciseLocationPermissionMissing = preciseLocationPermissionMissing,
            activityPermissionMissing = activityPermissionMissing,
        )
        DeviceInfo.isAtLeastAndroid10() -> getApi10ExplanationResId(
            shouldPrompt = shouldPrompt,
            backgroundLocationPermissionMissing = backgroundLocationPermissionMissing,
            activityPermissionMissing = activityPermissionMissing,
        )
        else -> getLegacyExplanationResId(
            shouldPrompt = shouldPrompt,
            backgroundLocationPermissionMissing = backgroundLocationPermissionMissing,
            preciseLocationPermissionMissing = preciseLocationPermissionMissing,
        )
    }
}

private fun getLegacyExplanationResId(
    shouldPrompt: Boolean,
    backgroundLocationPermissionMissing: Boolean,
    preciseLocationPermissionMissing: Boolean
): Int {
    // Determine which explanation text to display.
    return if (shouldPrompt && (backgroundLocationPermissionMissing || preciseLocationPermissionMissing)) {
        // Background and precise share one text here, so only shouldPrompt separates the prompt
        // variant from the settings variant.
        StringResources.location_dialog_required_permissions_explanation
    } else if (backgroundLocationPermissionMissing || preciseLocationPermissionMissing) {
        StringResources.location_dialog_required_permissions_explanation_in_settings
    } else {
        -1
    }
}

private fun getApi10ExplanationResId(
    shouldPrompt: Boolean,
    backgroundLocationPermissionMissing: Boolean,
    activityPermissionMissing: Boolean
): Int {
    // Determine which explanation text to display.
    return if (shouldPrompt) {
        // The combined case must come first, because either single-flag case would otherwise match
        // it.
        when {
            backgroundLocationPermissionMissing && activityPermissionMissing ->
                StringResources.location_dialog_required_permissions_explanation_10_and_higher
            backgroundLocationPermissionMissing ->
                StringResources.location_dialog_required_location_permission_explanation
            activityPermissionMissing ->
                StringResources.location_dialog_required_activity_permission_explanation
            else -> -1
        }
    } else {
        when {
            backgroundLocationPermissionMissing && activityPermissionMissing ->
                StringResources.location_dialog_required_permissions_explanation_10_and_higher_in_settings
            backgroundLocationPermissionMissing ->
                StringResources.location_dialog_required_location_permission_explanation_in_settings
            activityPermissionMissing ->
                StringResources.location_dialog_required_activity_permission_explanation_in_settings
            else -> -1
        }
    }
}

private fun getApi12ExplanationResId(
    shouldPrompt: Boolean,
    backgroundLocationPermissionMissing: Boolean,
    preciseLocationPermissionMissing: Boolean,
    activityPermissionMissing: Boolean
): Int {
    // Determine which explanation text to display.
    return when {
        // Only all three missing gets the combined text, and background outranks precise. For
        // example, background and precise missing with activity granted yields the background
        // text. shouldPrompt matters only once both location flags are granted.
        backgroundLocationPermissionMissing && preciseLocationPermissionMissing && activityPermissionMissing ->
            StringResources.location_and_activity_dialog_required_permissions_explanation_12_and_higher
        backgroundLocationPermissionMissing ->
            StringResources.location_dialog_required_permissions_explanation_12_and_higher
        preciseLocationPermissionMissing ->
            StringResources.precise_location_dialog_required_permissions_explanation_12_and_higher
        shouldPrompt && activityPermissionMissing ->
            StringResources.location_dialog_required_activity_permission_explanation
        activityPermissionMissing ->
            StringResources.location_dialog_required_activity_permission_explanation_in_settings
        else -> -1
    }
}
