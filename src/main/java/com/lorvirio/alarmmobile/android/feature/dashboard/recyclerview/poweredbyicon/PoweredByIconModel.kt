/*
 * Carries the listener that the footer holder notifies whenever its visibility changes.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.poweredbyicon

import app.poweredby.PoweredByIconListener

data class PoweredByIconModel(var poweredByIconListener: PoweredByIconListener)
