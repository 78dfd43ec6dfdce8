/*
 * Provides a fragment property delegate that lazily builds a view binding from the fragment's
 * view. The binding is cached only while the view lifecycle is alive, and it is dropped when that
 * lifecycle reaches onDestroy, so the next view gets a fresh binding.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Creates the view binding on first access and clears it when the fragment's view lifecycle is destroyed.
 */
fun <VB : ViewBinding> Fragment.fragmentViewBinding(
    factory: (View) -> VB,
): ReadOnlyProperty<Fragment, VB> {
    return FragmentViewBindingDelegate(this, factory)
}

/**
 * Acts as both the property delegate and an observer of the fragment's view lifecycle, so the
 * cache and its cleanup live in one object.
 */
private class FragmentViewBindingDelegate<VB : ViewBinding>(
    private val fragment: Fragment,
    private val factory: (View) -> VB
) : ReadOnlyProperty<Fragment, VB>, DefaultLifecycleObserver {

    /**
     * Null before first access and after the view is destroyed.
     */
    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        // requireView throws if the fragment has no view, so reading the property outside the
        // view's lifetime fails rather than returning a stale binding.
        return binding ?: factory(thisRef.requireView()).also { newBinding ->
            if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(
                    Lifecycle.State.INITIALIZED
                )
            ) {
                // The state check fails only once the view lifecycle is DESTROYED. In that case
                // the binding is returned but not cached, and each later access builds a new one.
                fragment.viewLifecycleOwner.lifecycle.addObserver(this)
                binding = newBinding
            }
        }
    }

    /**
     * Clearing the cache here lets a recreated view get a new binding, and unregistering stops
     * further callbacks from the dead lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        binding = null
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
    }
}
