/*
 * Abstract Executable that maps a Bundle to a DialogFragment. exec forwards to an inner anonymous
 * Executable, which calls the subclass's createFragment, so each exec call returns whatever
 * createFragment builds for that bundle.
 */
package com.lorvirio.alarmmobile.util.executable

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import executable.Executable

/**
 * Executable that builds its dialog through [createFragment], called from an inner executable.
 */
internal abstract class LazyDialogInitializer : Executable<Bundle, DialogFragment>() {
    private val delegate: Executable<Bundle, DialogFragment> = object : Executable<Bundle, DialogFragment>() {
        override fun exec(arg: Bundle): DialogFragment {
            return createFragment(arg)
        }
    }

    abstract fun createFragment(args: Bundle): DialogFragment
    override fun exec(arg: Bundle): DialogFragment {
        return delegate.exec(arg)
    }
}
