package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.applinknavigation

import java.util.concurrent.CancellationException

/**
 * Signals that a required permission was denied.
 */
class PermissionDeniedException : CancellationException()
