package com.lorvirio.alarmmobile.android.debug

/**
 * A list of debug features. These should correspond to specific toggles that you want in the debug view.
 */
enum class DebugFeature(
    val featureName: String,
    val defaultValue: Boolean,
    val shouldBeIncluded: () -> Boolean
) {
    MOBILE_CREDENTIAL_USE_NFC(
        "Mobile Credentials - prefer NFC",
        defaultValue = true,
        { true }
    );

    /**
     * Read once when the enum constant is initialized, so later flag changes are not reflected in
     * this field.
     */
    private val isEnabled: Boolean = DebugFeatureFlags.isFeatureEnabled(this)
}
