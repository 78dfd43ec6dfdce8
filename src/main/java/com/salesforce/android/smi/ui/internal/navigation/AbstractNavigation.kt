/*
 * Base class for navigators that pass every destination request through a throttle before handing
 * it to a subclass's performNavigation. navigateDebounced launches the throttle in the given
 * scope. When it fires, dispatchNavigation skips a destination that equals the current route,
 * records the current route, and delegates. A destination-changed listener logs each move together
 * with that recorded route.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NavController
import com.salesforce.android.smi.common.api.Result
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import app.throttle.Throttle

internal abstract class AbstractNavigation(
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    debounceInterval: Long,
) {
    private val className = javaClass.name
    protected val logger: Logger = Logger.getLogger(className)
    private var lastDestinationPath: String? = null

    init {
        navController.addOnDestinationChangedListener { _, _, _ ->
            logCurrentDestination()
        }
    }

    /**
     * Secondary constructor that accepts an Int interval and widens it to Long for the primary
     * constructor.
     */
    constructor(
        navController: NavController,
        coroutineScope: CoroutineScope,
        debounceInterval: Int,
    ) : this(
        navController = navController,
        coroutineScope = coroutineScope,
        debounceInterval = debounceInterval.toLong(),
    )

    private fun logCurrentDestination() {
        logger.log(Level.INFO, "Navigated to: $currentPath from: $lastDestinationPath")
    }

    val currentPath: String?
        get() = navController.currentDestination?.route


    /**
     * Each destination the throttle lets through runs dispatchNavigation and reports
     * Result.Success.
     */
    private val navigateDebouncer = Throttle.restarting(debounceInterval) { destination: TelleTixDestination ->
        dispatchNavigation(destination)
        Result.Success(Unit)
    }

    protected abstract fun performNavigation(destination: TelleTixDestination)


    private fun dispatchNavigation(destination: TelleTixDestination) {
        // The check compares route strings, so a null current route never matches a non-null
        // destination path.
        if (destination.toDestinationPath == currentPath) {
            logger.log(Level.INFO, "Skipping navigation, current and destination match")
            return
        }
        logger.log(Level.INFO, "Navigating to: ${destination.toDestinationPath} from: $currentPath")
        // This is stored before performNavigation so the destination-changed log can show where
        // navigation came from.
        lastDestinationPath = currentPath
        performNavigation(destination)
    }

    open fun navigateDebounced(destination: TelleTixDestination) {
        navigateDebouncer.launch(coroutineScope, destination)
    }
}
