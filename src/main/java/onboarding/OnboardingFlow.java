/*
 * Tracks which page a multi-step onboarding sequence is on and picks the page to push next. The
 * current page is the top of the inherited stack, which starts at WELCOME_PAGE. goToNextPage reads
 * that page, tests the boolean flags in a fixed order of priority, and pushes the first page whose
 * conditions hold. The flags are plain state set by callers, so they must be set before
 * goToNextPage runs if they are to change the route.
 */
package onboarding;

import app.events.model.EnumStateStack;

public class OnboardingFlow extends EnumStateStack<OnboardingPage>
{
    /**
     * All flags start false and change only through their setters, except geoFenceReady, which
     * startFromWelcome also clears.
     */
    private boolean deviceAddRequired;
    private boolean microphonePending;
    private boolean notificationSubscribed;
    private boolean advancedGeoFence;
    private boolean geoFenceArmingRequired;
    private boolean geoFenceLocationReady;
    private boolean geoFenceReady;
    private boolean geoFenceReminderSeen;
    private boolean microphoneGranted;
    private boolean pushPermissionGranted;
    private boolean advancedGeoFenceEnabled;
    private boolean privacyNoticeShown;

    /**
     * Seeds the stack directly with WELCOME_PAGE, so a fresh flow has a current page for
     * goToNextPage to read.
     */
    public OnboardingFlow()
    {
        stack.push(OnboardingPage.WELCOME_PAGE);
    }

    /**
     * Final fallback of most branch chains: ADD_DEVICE_PAGE when deviceAddRequired is set,
     * otherwise SUMMARY_PAGE.
     */
    private void goToDefaultNextPage()
    {
        if(deviceAddRequired)
        {
            push(OnboardingPage.ADD_DEVICE_PAGE);
        }
        else
        {
            push(OnboardingPage.SUMMARY_PAGE);
        }
    }

    /**
     * Within each case the first condition that holds wins, so their order matters. For example,
     * at PUSH_NOTIFICATION_PAGE with geoFenceArmingRequired true and geoFenceLocationReady false,
     * the result is GEO_DEVICE_PERMISSION_PAGE even when notificationSubscribed and
     * pushPermissionGranted are also true.
     */
    public void goToNextPage()
    {
        OnboardingPage currentApp = stack.peek();

        switch(currentApp)
        {
            case WELCOME_PAGE:
            {
                push(OnboardingPage.PUSH_NOTIFICATION_PAGE);
            } break;

            case PUSH_NOTIFICATION_PAGE:
            {
                // When arming is required, the notification and microphone checks in this case are
                // skipped; they are reached only from later pages.
                if(geoFenceArmingRequired)
                {
                    // All three flags must be true for the reminder; any one of them false sends
                    // the flow to the device permission page instead.
                    if(geoFenceReady && pushPermissionGranted && geoFenceLocationReady)
                    {
                        push(OnboardingPage.GEO_FENCE_ARMING_REMINDER);
                    }
                    else
                    {
                        push(OnboardingPage.GEO_DEVICE_PERMISSION_PAGE);
                    }

                }
                else if(pushPermissionGranted && notificationSubscribed)
                {
                    push(OnboardingPage.NOTIFICATION_SUBSCRIPTION);
                }
                else if(microphonePending && !microphoneGranted)
                {
                    push(OnboardingPage.MICROPHONE_PERMISSION);
                }
                else
                {
                    goToDefaultNextPage();
                }
            } break;

            case GEO_FENCE_ARMING_REMINDER:
            {
                // A seen reminder routes straight to the device permission page, whose own checks
                // run on the next call.
                if(geoFenceReminderSeen)
                {
                    push(OnboardingPage.GEO_DEVICE_PERMISSION_PAGE);
                }
                else if(privacyNoticeShown)
                {
                    push(OnboardingPage.PROTECTING_PRIVACY_PAGE);
                }
                else if(notificationSubscribed)
                {
                    push(OnboardingPage.NOTIFICATION_SUBSCRIPTION);
                }
                else if(microphonePending && !microphoneGranted)
                {
                    push(OnboardingPage.MICROPHONE_PERMISSION);
                }
                else
                {
                    goToDefaultNextPage();
                }
            } break;

            case GEO_DEVICE_PERMISSION_PAGE:
            {
                // Needs all three flags. startFromWelcome(true) clears geoFenceReady, so this page
                // is skipped unless setGeoFenceReady(true) runs afterwards.
                if(advancedGeoFence && geoFenceReady && advancedGeoFenceEnabled)
                {
                    push(OnboardingPage.ADVANCED_GEO_FENCE_PAGE);
                }
                else if(privacyNoticeShown)
                {
                    push(OnboardingPage.PROTECTING_PRIVACY_PAGE);
                }
                else if(pushPermissionGranted && notificationSubscribed)
                {
                    push(OnboardingPage.NOTIFICATION_SUBSCRIPTION);
                }
                else if(microphonePending && !microphoneGranted)
                {
                    push(OnboardingPage.MICROPHONE_PERMISSION);
                }
                else
                {
                    goToDefaultNextPage();
                }
            } break;

            case ADVANCED_GEO_FENCE_PAGE:
            {
                if(privacyNoticeShown)
                {
                    push(OnboardingPage.PROTECTING_PRIVACY_PAGE);
                }
                else if(pushPermissionGranted && notificationSubscribed)
                {
                    push(OnboardingPage.NOTIFICATION_SUBSCRIPTION);
                }
                else if(microphonePending && !microphoneGranted)
                {
                    push(OnboardingPage.MICROPHONE_PERMISSION);
                }
                else
                {
                    goToDefaultNextPage();
                }
            } break;

            case PROTECTING_PRIVACY_PAGE:
            {
                // With the fall-through, one call pushes two pages: NOTIFICATION_SUBSCRIPTION,
                // then MICROPHONE_PERMISSION or the default next page.
                push(OnboardingPage.NOTIFICATION_SUBSCRIPTION);
            }
            // Fall-through...

            case NOTIFICATION_SUBSCRIPTION:
            {
                // The microphone page appears only while access is pending and not yet granted;
                // when pending and granted are both true, the flow goes to the default page.
                if(microphonePending && !microphoneGranted)
                {
                    push(OnboardingPage.MICROPHONE_PERMISSION);
                }
                else
                {
                    goToDefaultNextPage();
                }
            } break;

            case MICROPHONE_PERMISSION:
            {
                goToDefaultNextPage();
            } break;

            // Catches NOT_SET, SUMMARY_PAGE and ADD_DEVICE_PAGE, so each call from those pages
            // pushes SUMMARY_PAGE again.
            default:
            {
                push(OnboardingPage.SUMMARY_PAGE);
            } break;
        }
    }

    public boolean getGeoFenceReminderSeen()
    {
        return geoFenceReminderSeen;
    }

    public void setGeoFenceReminderSeen(boolean pSeen)
    {
        geoFenceReminderSeen = pSeen;
    }

    public void setAdvancedGeoFence(boolean pAdvanced)
    {
        advancedGeoFence = pAdvanced;
    }

    public void setPushPermissionGranted(boolean pGranted)
    {
        pushPermissionGranted = pGranted;
    }

    public void setMicrophonePending(boolean pPending)
    {
        microphonePending = pPending;
    }

    public void setGeoFenceLocationReady(boolean pReady)
    {
        geoFenceLocationReady = pReady;
    }

    public void setAdvancedGeoFenceEnabled(boolean enabled)
    {
        advancedGeoFenceEnabled = enabled;
    }

    public void setMicrophoneGranted(boolean granted)
    {
        microphoneGranted = granted;
    }

    public void setGeoFenceArmingRequired(boolean pRequired)
    {
        geoFenceArmingRequired = pRequired;
    }

    public void setNotificationSubscribed(boolean subscribed)
    {
        notificationSubscribed = subscribed;
    }

    /**
     * When the argument is true, clears geoFenceReady. If the flow is still on WELCOME_PAGE, it
     * also pops that page and pushes PUSH_NOTIFICATION_PAGE straight onto the stack. A false
     * argument changes nothing.
     */
    public void startFromWelcome(boolean currentApp)
    {
        if(currentApp)
        {
            geoFenceReady = false;
            if(stack.peek() == OnboardingPage.WELCOME_PAGE)
            {
                pop();
                stack.push(OnboardingPage.PUSH_NOTIFICATION_PAGE);
            }
        }
    }

    public void setGeoFenceReady(boolean ready)
    {
        geoFenceReady = ready;
    }

    public void setDeviceAddRequired(boolean allowAdd)
    {
        deviceAddRequired = allowAdd;
    }

    public void setPrivacyNoticeShown(boolean shown)
    {
        privacyNoticeShown = shown;
    }
}
