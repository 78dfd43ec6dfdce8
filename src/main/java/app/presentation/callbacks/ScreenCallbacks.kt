/*
 * Combines twelve callback and host interfaces into one type, so any implementer must provide
 * every one of their members.
 */
package app.presentation.callbacks

import app.callbacks2.Callback
import systems.CustomerCallback
import systems.SystemGroupCallback
import ui.sheet.DrawerHost
import ui.sheet.FragmentProvider
import ui.sheet.LayoutListenerHost
import ui.sheet.TabHost
import ui.sheet.ViewHost

interface ScreenCallbacks : CustomerCallback, SystemGroupCallback, LayoutListenerHost, DrawerHost,
    Callback, FeatureToggle, FragmentProvider, TabHost, TypeIndexProvider, FragmentMenuCallbacks,
    ViewHost, PanelCallbacks
