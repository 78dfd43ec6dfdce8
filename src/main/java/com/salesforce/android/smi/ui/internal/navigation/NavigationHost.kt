/*
 * Sets up the Compose navigation host for the chat UI. NavigationHost takes the NavController and
 * animation duration from the global state, hides the soft keyboard on each destination change,
 * gets one shared TelleTixViewModel, and hands all of these to buildNavGraph. buildNavGraph
 * registers the screen routes plus a nested options graph holding the options screen and the
 * transcript viewer. It passes globalState to every route and the shared view model to every route
 * except the transcript viewer. Small private helpers pick each destination's enter and exit
 * animation. Most just slide for the given duration, but the options screen drops its own
 * animation when moving to or from the transcript viewer.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.animation.ScreenTransitions
import app.video.attachments.AttachmentViewerRoute
import telletix.TelleTixViewModel
import telletix.TelleTixScreen.telleTixRoute
import app.galtavo.GaltaVoRoute
import app.chat.form.FormMessageRoute
import app.messaging.ui2.SMIGlobalState as ChatGlobalState
import dorveno.DorveNoRoute
import transcript.TranscriptViewerRoute

/**
 * Must be called inside a composition that provides a LocalViewModelStoreOwner, otherwise it
 * throws. The destination parameter only sets the start route; later navigation goes through the
 * NavController.
 */
@Composable
internal fun NavigationHost(
    globalState: ChatGlobalState,
    destination: TelleTixDestination = TelleTixDestination.TelleTix()
) {
    // The same controller is handed to NavHost and given the keyboard listener, so any navigate or
    // pop call on globalState.navController drives this host and hides the keyboard.
    val navController = globalState.navController
    // Read on each recomposition and passed unchanged to every transition helper, which forwards
    // it to ScreenTransitions.
    val animationDurationInt = globalState.animationDuration

    // Can be null when no keyboard controller is provided. The listener and the per-route hide
    // calls both tolerate that.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Hides the software keyboard whenever the destination changes
    val keyboardHidingLister = remember(keyboardController) {
        // All three callback arguments are ignored, so forward navigation, back navigation and
        // argument-only changes all hide the keyboard.
        NavController.OnDestinationChangedListener { _, _, _ ->
            if (keyboardController != null) {
                keyboardController.hide()
            }
        }
    }
    // Registered once per navController and listener, and removed when NavigationHost leaves
    // composition or either of them changes.
    DisposableEffect(navController, keyboardHidingLister) {
        // NavController calls a newly added listener at once if a destination is already current,
        // so registering can itself hide the keyboard.
        navController.addOnDestinationChangedListener(keyboardHidingLister)
        onDispose {
            // Without this removal, a recomposition with a new keyboardController would leave the
            // old listener attached next to the new one.
            navController.removeOnDestinationChangedListener(keyboardHidingLister)
        }
    }

    // Get the TelleTixViewModel instance
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The ViewModel is scoped to LocalViewModelStoreOwner with a null key, so every destination
    // below gets the same TelleTixViewModel. The factory runs only when the store holds none yet,
    // so a later globalState never reaches an existing instance.
    val viewModel = viewModel(
        modelClass = TelleTixViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = null,
        factory = object :
            ViewModelProvider.Factory {
            // Ignores modelClass and always builds TelleTixViewModel from globalState. The
            // unchecked cast holds because viewModel() is asked only for TelleTixViewModel::class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Safe only while this factory is used for TelleTixViewModel::class; any other
                // class would fail later with a ClassCastException.
                @Suppress("UNCHECKED_CAST")
                return TelleTixViewModel(globalState) as T
            }
        },
        extras = ((viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
    )

    // startDestination comes from the parameter, TelleTix by default. Its route must match one of
    // the routes registered in buildNavGraph.
    NavHost(
        navController = navController,
        startDestination = destination.toRoutePath
    ) {
        // Every destination closure captures the values passed here. A new viewModel or
        // keyboardController only reaches them when NavHost rebuilds its graph.
        buildNavGraph(
            keyboardController = keyboardController,
            globalState = globalState,
            viewModel = viewModel,
            animationDurationInt = animationDurationInt
        )
    }
}

/**
 * Builds a navigation graph with all the destinations in the app.
 */
private fun NavGraphBuilder.buildNavGraph(
    keyboardController: SoftwareKeyboardController?,
    globalState: ChatGlobalState,
    viewModel: TelleTixViewModel,
    animationDurationInt: Int
) {
    // No transitions are given here, so TelleTix uses the NavHost defaults. The keyboard is also
    // hidden each time this entry composes, on top of the destination listener.
    composable(
        route = TelleTixDestination.TelleTix().toRoutePath,
        arguments = TelleTixDestination.TelleTix().args
    ) { backStackEntry ->
        keyboardController?.hide()
        // Receives the back stack entry so the screen can read its own route arguments.
        telleTixRoute(
            backStackEntry = backStackEntry,
            globalState = globalState,
            sharedViewModel = viewModel
        )
    }
    // Reached with a "mode" argument declared in DorveNo().args. Its slide animations use the same
    // duration as every other route.
    composable(
        route = TelleTixDestination.DorveNo().toRoutePath,
        arguments = TelleTixDestination.DorveNo().args,
        enterTransition = {
            dorveNoEnterTransition(
                animationDurationInt = animationDurationInt,
                animatedContentTransitionScope = this // 'this' refers to AnimatedContentTransitionScope
            )
        },
        exitTransition = {
            dorveNoExitTransition(
                animationDurationInt = animationDurationInt,
                animatedContentTransitionScope = this // 'this' refers to AnimatedContentTransitionScope
            )
        }
    ) { backStackEntry ->
        keyboardController?.hide()
        // Null when the entry has no arguments bundle or the bundle has no "mode" string.
        // DorveNoMode.fromString decides what null or an unknown value becomes.
        val mode = backStackEntry.arguments?.getString("mode")
        DorveNoRoute(
            globalState = globalState,
            dorveNoMode = TelleTixDestination.DorveNo.DorveNoMode.fromString(mode),
            sharedViewModel = viewModel
        )
    }

    // Navigating to the OptionsDestination route opens Options first, because it is this nested
    // graph's start destination. TranscriptViewer sits in the same graph, so popping from it
    // returns to Options.
    navigation(
        startDestination = TelleTixDestination.OptionsDestination.Options().toRoutePath,
        route = TelleTixDestination.OptionsDestination.toRoutePath
    ) {
        // No arguments are declared here, so this route cannot carry navigation arguments.
        composable(
            route = TelleTixDestination.OptionsDestination.Options().toRoutePath,
            enterTransition = {
                optionsEnterTransition(
                    animationDurationInt = animationDurationInt,
                    animatedContentTransitionScope = this // 'this' refers to AnimatedContentTransitionScope
                )
            },
            exitTransition = {
                optionsExitTransition(
                    animationDurationInt = animationDurationInt,
                    animatedContentTransitionScope = this // 'this' refers to AnimatedContentTransitionScope
                )
            }
        ) {
            // Unlike the other entries, this one neither hides the keyboard itself nor receives
            // the back stack entry. It relies on the destination listener for hiding.
            GaltaVoRoute(
                globalState = globalState,
                sharedViewModel = viewModel
            )
        }
        // Its slide animation always runs, while Options suppresses its own animation for moves to
        // and from this screen. Only one side animates on that switch.
        composable(
            route = TelleTixDestination.OptionsDestination.TranscriptViewer().toRoutePath,
            enterTransition = {
                transcriptViewerEnterTransition(
                    animationDurationInt = animationDurationInt,
                    animatedContentTransitionScope = this // 'this' refers to AnimatedContentTransitionScope
                )
            },
            exitTransition = {
                transcriptViewerExitTransition(
                    animationDurationInt = animationDurationInt,
                    animatedContentTransitionScope = this // 'this' refers to AnimatedContentTransitionScope
                )
            }
        ) {
            // The only route that does not receive the shared TelleTixViewModel.
            TranscriptViewerRoute(
                globalState = globalState
            )
        }
    }
    // The keyboard is not hidden in this entry's body, only by the destination listener.
    composable(
        route = TelleTixDestination.AttachmentViewer().toRoutePath,
        arguments = TelleTixDestination.AttachmentViewer().args,
        enterTransition = {
            attachmentEnterTransition(
                animationDurationInt = animationDurationInt,
                animatedContentTransitionScope = this // 'this' refers to AnimatedContentTransitionScope
            )
        },
        exitTransition = {
            attachmentExitTransition(
                animationDurationInt = animationDurationInt,
                animatedContentTransitionScope = this // 'this' refers to AnimatedContentTransitionScope
            )
        }
    ) { backStackEntry ->
        AttachmentViewerRoute(
            backStackEntry = backStackEntry,
            globalState = globalState,
            sharedViewModel = viewModel
        )
    }
    // Form arguments come from Form().args and are read by FormMessageRoute through the back stack
    // entry.
    composable(
        route = TelleTixDestination.Form().toRoutePath,
        arguments = TelleTixDestination.Form().args,
        enterTransition = {
            formEnterTransition(
                animationDurationInt = animationDurationInt,
                animatedContentTransitionScope = this // 'this' refers to AnimatedContentTransitionScope
            )
        },
        exitTransition = {
            formExitTransition(
                animationDurationInt = animationDurationInt,
                animatedContentTransitionScope = this // 'this' refers to AnimatedContentTransitionScope
            )
        }
    ) { backStackEntry ->
        keyboardController?.hide()
        // Called after the explicit keyboard hide, so the form always starts with the keyboard
        // hidden.
        FormMessageRoute(
            backStackEntry = backStackEntry,
            globalState = globalState,
            sharedViewModel = viewModel
        )
    }
}

/**
 * The scope parameter is unused, so the attachment viewer slides the same way whatever screen it
 * comes from. The same holds for the form, DorveNo and transcript viewer helpers below.
 */
private fun attachmentEnterTransition(
    animationDurationInt: Int,
    animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): EnterTransition =
    ScreenTransitions.slideIn(animationDurationInt)

private fun attachmentExitTransition(
    animationDurationInt: Int,
    animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): ExitTransition =
    ScreenTransitions.slideOut(animationDurationInt)

private fun formEnterTransition(
    animationDurationInt: Int,
    animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): EnterTransition =
    ScreenTransitions.slideIn(animationDurationInt)

private fun formExitTransition(
    animationDurationInt: Int,
    animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): ExitTransition =
    ScreenTransitions.slideOut(animationDurationInt)

private fun dorveNoEnterTransition(
    animationDurationInt: Int,
    animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): EnterTransition =
    ScreenTransitions.slideIn(animationDurationInt)

private fun dorveNoExitTransition(
    animationDurationInt: Int,
    animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): ExitTransition =
    ScreenTransitions.slideOut(animationDurationInt)

/**
 * Runs whenever Options becomes visible. initialState is the screen being left.
 */
private fun optionsEnterTransition(
    animationDurationInt: Int,
    animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): EnterTransition? {
    // Example: popping back from TranscriptViewer makes initialState TranscriptViewer, so this
    // returns null. Coming from TelleTix or any other route returns the slide-in.
    return if (animatedContentTransitionScope.initialState.destination.route ==
        TelleTixDestination.OptionsDestination.TranscriptViewer().toRoutePath
    ) {
        // A null result lets navigation-compose fall back to the enclosing graph's or NavHost's
        // enter transition for this move.
        null
    } else {
        ScreenTransitions.slideIn(animationDurationInt)
    }
}

/**
 * Runs whenever Options is leaving. targetState is the screen being opened.
 */
private fun optionsExitTransition(
    animationDurationInt: Int,
    animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): ExitTransition? {
    // Example: opening TranscriptViewer from Options returns null. Going from Options to any other
    // route, or popping out of the graph, returns the slide-out.
    return if (animatedContentTransitionScope.targetState.destination.route ==
        TelleTixDestination.OptionsDestination.TranscriptViewer().toRoutePath
    ) {
        null
    } else {
        ScreenTransitions.slideOut(animationDurationInt)
    }
}

/**
 * Unlike the Options helpers, this checks no route, so the transcript viewer slides in whether it
 * is reached from Options or elsewhere.
 */
private fun transcriptViewerEnterTransition(
    animationDurationInt: Int,
    animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): EnterTransition =
    ScreenTransitions.slideIn(animationDurationInt)

/**
 * Also unconditional, so leaving the transcript viewer, including popping back to Options, always
 * slides out.
 */
private fun transcriptViewerExitTransition(
    animationDurationInt: Int,
    animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
): ExitTransition =
    ScreenTransitions.slideOut(animationDurationInt)
