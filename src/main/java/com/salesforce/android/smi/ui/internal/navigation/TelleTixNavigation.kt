/*
 * Maps each TelleTixDestination kind to a NavController call with specific back-stack options. One
 * option set pops back to the TelleTix route and keeps it. The other pops to the graph root,
 * either inclusively or not. Both launch single-top and neither saves nor restores state. Any
 * exception during navigation is logged and replaced by a navigation to Start that clears the
 * stack.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.navOptions
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope

internal class TelleTixNavigation(
    private val navController: NavController,
    coroutineScope: CoroutineScope,
    debounceInterval: Int,
) : AbstractNavigation(navController, coroutineScope, debounceInterval) {


    private fun telleTixNavOptions(): NavOptions =
        navOptions {
            applyTelleTixOptions(this)
        }

    private fun applyTelleTixOptions(builder: NavOptionsBuilder) {
        builder.apply {
            launchSingleTop = true
            restoreState = false
            // With inclusive false, the TelleTix entry itself stays and only the entries above it
            // are removed.
            popUpTo(TelleTixDestination.TelleTix().toDestinationPath) {
                applyPopUpToNone(this)
            }
        }
    }

    private fun applyPopUpToNone(builder: PopUpToBuilder) {
        builder.apply {
            saveState = false
            inclusive = false
        }
    }

    private fun buildPopUpOptions(inclusive: Boolean): NavOptions =
        navOptions {
            applyPopUpOptions(inclusive, this)
        }

    private fun applyPopUpOptions(inclusive: Boolean, builder: NavOptionsBuilder) {
        builder.apply {
            launchSingleTop = true
            restoreState = false
            // Popping to the graph id with inclusive true empties the whole back stack, so the new
            // destination becomes the only entry; with false, the graph's start entry is kept.
            popUpTo(navController.graph.id) {
                applyPopUpToInclusive(inclusive, this)
            }
        }
    }

    private fun applyPopUpToInclusive(inclusive: Boolean, builder: PopUpToBuilder) {
        builder.apply {
            saveState = false
            this.inclusive = inclusive
        }
    }

    private fun navigateWithOptions(destination: TelleTixDestination, options: NavOptions? = null) {
        val toDestination = destination.toDestinationPath
        navController.navigate(toDestination, options)
    }

    private fun popBackStackOrStart() {
        // popBackStack returns false when there is nothing to pop; in that case the user is sent
        // to Start on a cleared stack.
        val popped = navController.popBackStack()
        if (!popped) {
            navigateClearingStart()
        }
    }

    private fun navigateDorveNo(destination: TelleTixDestination) {
        // A missing "mode" uses SubmissionReceipt, fromString's fallback for null. The cast throws
        // if "mode" is not a String. performNavigation catches that and falls back to Start.
        val modeRaw = destination.argsValueMap["mode"] as String?
        val mode = TelleTixDestination.DorveNo.DorveNoMode.fromString(modeRaw)
        // ConversationStart clears the stack down to the graph root while keeping it, and the
        // other two modes pop back to TelleTix.
        when (mode) {
            TelleTixDestination.DorveNo.DorveNoMode.ConversationStart -> {
                navController.navigate(destination.toDestinationPath, buildPopUpOptions(false))
            }
            TelleTixDestination.DorveNo.DorveNoMode.SessionStart,
            TelleTixDestination.DorveNo.DorveNoMode.SubmissionReceipt -> {
                navController.navigate(destination.toDestinationPath, telleTixNavOptions())
            }
        }
    }

    /**
     * With the default argument, Start becomes the only back-stack entry.
     */
    private fun navigateClearingStart(destination: TelleTixDestination = TelleTixDestination.Start()) {
        navController.navigate(destination.toDestinationPath, buildPopUpOptions(true))
    }

    override fun performNavigation(destination: TelleTixDestination) {
        try {
            // Subtypes of OptionsDestination reach the same branch as their parent.
            when (destination) {
                is TelleTixDestination.PopBackStack -> popBackStackOrStart()
                is TelleTixDestination.Start -> navigateClearingStart()
                is TelleTixDestination.AttachmentViewer,
                is TelleTixDestination.OptionsDestination,
                is TelleTixDestination.OptionsDestination.Options,
                is TelleTixDestination.OptionsDestination.TranscriptViewer,
                is TelleTixDestination.Form -> navigateWithOptions(destination)
                is TelleTixDestination.TelleTix -> navigateWithOptions(destination, telleTixNavOptions())
                is TelleTixDestination.DorveNo -> navigateDorveNo(destination)
            }
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to navigate to destination: ${e.message}")
            // This fallback runs outside the try block, so an exception thrown here reaches the
            // caller.
            navigateClearingStart()
        }
    }
}
