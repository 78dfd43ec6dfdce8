package call.ui

import android.os.Bundle

/**
 * Classes which implement this interface receive an arguments bundle.
 */
interface ArgumentsReceiver {
    /**
     * @param arguments The complete arguments bundle.
     */
    fun applyArguments(arguments: Bundle?)
}
