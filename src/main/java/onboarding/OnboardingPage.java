/*
 * Lists the onboarding pages, each with a fixed integer: NOT_SET holds -1, and the rest count up
 * from 0 in declaration order.
 */
package onboarding;

public enum OnboardingPage
{
    NOT_SET(-1),
    WELCOME_PAGE(0),
    PUSH_NOTIFICATION_PAGE(1),
    GEO_FENCE_ARMING_REMINDER(2),
    GEO_DEVICE_PERMISSION_PAGE(3),
    PROTECTING_PRIVACY_PAGE(4),
    ADVANCED_GEO_FENCE_PAGE(5),
    NOTIFICATION_SUBSCRIPTION(6),
    MICROPHONE_PERMISSION(7),
    SUMMARY_PAGE(8),
    ADD_DEVICE_PAGE(9);

    private final int mValue;
    private OnboardingPage(int pValue)
    {
        mValue = pValue;
    }

    public int getValue()
    {
        return mValue;
    }
}
