package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.applinknavigation

import java.util.concurrent.CancellationException

/**
 * Signals that onboarding has already been completed.
 */
class OnboardingAlreadyDoneException : CancellationException()
