/*
 * Gathers the capabilities the main screen exposes to the code it hosts into one type: switching
 * systems and system groups, collapsing the spinner swipe view, controlling the drawer, footer,
 * back stack and overlays, supplying branding and configuration, selecting devices and launching
 * web views. A single reference of this type gives access to all of them.
 */
package com.lorvirio.alarmmobile.android.activity.main

import com.lorvirio.alarmmobile.android.feature.dashboard.ui.delegate.SpinnerSwipeViewCollapser
import app.customer2.SystemGroupSwitcher
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.SystemSwitcher
import com.lorvirio.alarmmobile.android.menu.view.WebViewLauncher
import com.lorvirio.alarmmobile.android.util.BackStackController
import branding.BrandingProvider
import com.lorvirio.alarmmobile.android.util.ConfigurationProvider
import com.lorvirio.alarmmobile.android.util.DrawerController
import com.lorvirio.alarmmobile.android.util.FooterController
import com.lorvirio.alarmmobile.android.util.collection.DeviceSelector

interface MainActivityInterface :
    SystemSwitcher,
    SystemGroupSwitcher,
    SpinnerSwipeViewCollapser,
    DrawerController,
    BrandingProvider,
    ConfigurationProvider,
    FooterController,
    DeviceSelector,
    BackStackController,
    ViewOverlayController,
    WebViewLauncher
