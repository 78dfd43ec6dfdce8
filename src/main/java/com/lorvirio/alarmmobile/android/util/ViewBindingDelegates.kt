/*
 * Provides a Fragment property delegate that creates a ViewBinding lazily from the fragment's
 * view. The delegate caches the binding and clears it when the view lifecycle is destroyed. This
 * keeps the binding from outliving the view it wraps.
 */
package com.lorvirio.alarmmobile.android.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <VB : ViewBinding> Fragment.viewBinding(factory: (View) -> VB): ReadOnlyProperty<Fragment, VB> =
    object : ReadOnlyProperty<Fragment, VB>, DefaultLifecycleObserver {
        private var binding: VB? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
            var binding = binding

            if (binding == null) {
                // Throws if the property is read before the view exists or after it is destroyed.
                val view = thisRef.requireView()

                binding = factory(view)

                // The binding is cached and the observer registered only when this check passes.
                // Otherwise a new binding is built on every read.
                if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    viewLifecycleOwner.lifecycle.addObserver(this)
                    this.binding = binding
                }
            }
            return binding
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Clearing the cache makes the next read bind the fragment's new view instead of the
            // destroyed one.
            binding = null
            viewLifecycleOwner.lifecycle.removeObserver(this)
        }
    }
