/*
 * Turns an onboarding page into a new fragment that carries the caller's extra arguments plus the
 * flow model under the key AMBIENT_FLOW_MODEL. getFragment picks the fragment class with a when
 * over the page enum, then merges the arguments into the fragment's existing bundle or into a new
 * one. createFragment converts the newer page type by matching enum constant names and then calls
 * getFragment.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.passwordlogin.ui.fragment.AmbientStayLoggedInFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment.AmbientActivitySharingFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment.AmbientLocationSharingFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment.AmbientMicrophonePermissionFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment.AmbientProtectingPrivacyFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment.AmbientPushNotificationsFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment.AmbientSetupCompleteFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment.AmbientWelcomeBackFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment.AmbientWelcomeFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class AmbientOnboardingFragmentFactory {
    fun getFragment (aope: AmbientOnboardingPageEnum?,
                     ambientOnboardingFlowModel: AmbientOnboardingFlowModel,
                     bundle: Bundle?): AlarmFragment? {
        // Every enum constant has a branch, so only a null page reaches else and yields null, and
        // each call creates a new fragment instance.
        val fragment: AlarmMvpFragment<*, *, *>? = when (aope) {
            AmbientOnboardingPageEnum.WELCOME -> AmbientWelcomeFragment()
            AmbientOnboardingPageEnum.WELCOME_BACK -> AmbientWelcomeBackFragment()
            AmbientOnboardingPageEnum.PUSH_NOTIFICATIONS -> AmbientPushNotificationsFragment()
            AmbientOnboardingPageEnum.ACTIVITY_SHARING -> AmbientActivitySharingFragment()
            AmbientOnboardingPageEnum.LOCATION_SHARING -> AmbientLocationSharingFragment()
            AmbientOnboardingPageEnum.MICROPHONE -> AmbientMicrophonePermissionFragment()
            AmbientOnboardingPageEnum.PROTECTING_PRIVACY -> AmbientProtectingPrivacyFragment()
            AmbientOnboardingPageEnum.SETUP_COMPLETE -> AmbientSetupCompleteFragment()
            AmbientOnboardingPageEnum.STAY_LOGGED_IN -> AmbientStayLoggedInFragment()
            else -> null
        }

        // Copies the extra arguments and the flow model into a fragment's arguments
        val applyArgs: (Bundle) -> Unit = { arguments ->
            bundle?.let { arguments.putAll(it) }
            arguments.putParcelable("AMBIENT_FLOW_MODEL", ambientOnboardingFlowModel)
        }

        // Merging into an existing bundle keeps arguments already set on the fragment, while keys
        // from bundle overwrite entries with the same name, and the flow model, put last, replaces
        // any AMBIENT_FLOW_MODEL entry carried in bundle.
        if (fragment?.arguments != null) {
            applyArgs.invoke(fragment.arguments!!)
        } else {
            // When fragment is null, the safe-call assignment skips its right-hand side, so no
            // Bundle is built and applyArgs does not run.
            fragment?.arguments = Bundle().also { applyArgs.invoke(it) }
        }

        // The MVP fragment is returned as AlarmFragment, and the result is null only when the page
        // was null.
        return fragment
    }

    /** The newer page enum's fragment: the page of the same name; pages the older enum lacks have none. */
    fun createFragment(page: AmbientOnboardingPage?, flowModel: AmbientOnboardingFlowModel, bundle: Bundle?): AlarmFragment? =
        getFragment(AmbientOnboardingPageEnum.entries.firstOrNull { it.name == page?.name }, flowModel, bundle)
}
