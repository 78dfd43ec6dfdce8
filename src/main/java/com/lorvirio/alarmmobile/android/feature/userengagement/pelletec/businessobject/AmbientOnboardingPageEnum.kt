/*
 * Gives each onboarding page a numeric code, and fromCode returns the page with a matching code or
 * null for an unknown code such as 0 or 10.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject

enum class AmbientOnboardingPageEnum(val pageCode:Int) {
    WELCOME(1),
    WELCOME_BACK(2),
    PUSH_NOTIFICATIONS(3),
    ACTIVITY_SHARING(4),
    LOCATION_SHARING(5),
    MICROPHONE(6),
    PROTECTING_PRIVACY(7),
    SETUP_COMPLETE(8),
    STAY_LOGGED_IN(9);

    companion object {
        fun fromCode(code: Int): AmbientOnboardingPageEnum? {
            return values().firstOrNull { it.pageCode == code }
        }
    }
}
