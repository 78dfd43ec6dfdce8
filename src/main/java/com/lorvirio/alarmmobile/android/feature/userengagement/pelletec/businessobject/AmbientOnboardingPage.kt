/*
 * Lists the onboarding pages with integer codes used for parceling; findByPageCode maps a code
 * back to its page and returns null for any code outside 1 to 12, such as the 0 written for a
 * missing page.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject

enum class AmbientOnboardingPage(val pageCode: Int) {
    WELCOME(1),
    WELCOME_BACK(2),
    WELCOME_FROM_CREATE_PROFILE(3),
    PUSH_NOTIFICATIONS(4),
    ACTIVITY_SHARING(5),
    LOCATION_SHARING(6),
    MICROPHONE(7),
    PROTECTING_PRIVACY(8),
    WELCOME_TO_MY_CIRCLE(9),
    SETUP_COMPLETE(10),
    STAY_LOGGED_IN(11),
    SEND_INVITE(12);

    companion object {
        fun findByPageCode(pageCode: Int): AmbientOnboardingPage? {
            return entries.firstOrNull { it.pageCode == pageCode }
        }
    }
}
