package app.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a coroutine in the lifecycle scope of this [Fragment]'s view lifecycle owner.
 */
fun Fragment.launchInViewLifecycle(
    block: suspend CoroutineScope.() -> Unit
) {
    // viewLifecycleOwner throws if there is no view. The coroutine is cancelled when the view is
    // destroyed.
    viewLifecycleOwner.lifecycleScope.launch(block = block)
}
