package com.lorvirio.alarmmobile.android.feature.gallarix

/**
 * Interface that a fragment, dialog, or activity needs to implement in order to host
 * a [GallaRixDialogHelper]
 */
interface GallaRixDialogHelperHost
