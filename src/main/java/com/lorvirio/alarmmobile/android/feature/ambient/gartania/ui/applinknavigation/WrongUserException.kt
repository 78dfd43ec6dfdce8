package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.applinknavigation

import java.util.concurrent.CancellationException

/**
 * Signals that the navigation does not apply to the current user.
 */
class WrongUserException : CancellationException()
