/*
 * Wraps DashboardBinding::bind as a View-to-binding function object, which fragmentViewBinding
 * takes as its argument.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment

import android.view.View
import app.ui.binding2.DashboardBinding

internal object DashboardBindingFunction : (View) -> DashboardBinding by DashboardBinding::bind
