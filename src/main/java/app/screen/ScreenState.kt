/*
 * Three screen states, each a singleton data object usable as a NavigationEvent.
 */
package app.screen

import app.navigation2.NavigationEvent

sealed class ScreenState : NavigationEvent {
    data object Intro : ScreenState()
    data object Documents : ScreenState()
    data object Settings : ScreenState()
}
