/*
 * Holds navigation entry data so that a back stack entry can be captured, saved in a Bundle and
 * rebuilt later. It is built either from a live entry together with its destination id, or from a
 * saved state Bundle. createEntry rebuilds an entry from the held data, after pointing the stored
 * arguments at the host context's class loader.
 */
package app.nav

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.util.NavContext
import app.util.NavEntryData

class NavEntryHolder {
    private val holder: NavEntryData

    constructor(entry: BackStackEntry) {
        holder = NavEntryData(
            entry,
            entry.destination().id(),
        )
    }

    constructor(state: Bundle) {
        // Set before the saved state is read, so that values of this app's own classes in the
        // Bundle can be loaded.
        state.classLoader = NavEntryHolder::class.java.classLoader
        holder = NavEntryData(
            state
        )
    }

    fun getArguments(): Bundle? {
        return holder.arguments()
    }

    fun getDestinationId(): Int {
        return holder.destinationId()
    }

    fun getRoute(): String? {
        return holder.route()
    }

    fun createEntry(
        context: NavContext,
        destination: Destination,
        hostLifecycleState: Lifecycle.State,
        viewModel: NavViewModelStore?,
    ): BackStackEntry {
        val arguments: Bundle? = getArguments()?.let {
            withClassLoader(
                args = it,
                context = context,
            )
        }
        return holder.createEntry(
            context = context,
            destination = destination,
            arguments = arguments,
            hostLifecycleState = hostLifecycleState,
            viewModel = viewModel,
        )
    }

    // Makes the arguments load their classes through the host context's class loader.
    fun withClassLoader(
        args: Bundle,
        context: NavContext,
    ): Bundle {
        // Changes this Bundle in place and returns it. The loader is null when the context has no
        // Android context.
        args.classLoader = context.androidContext()?.classLoader

        return args
    }

    fun getSavedState(): Bundle? {
        return holder.savedState()
    }
}
