package com.lorvirio.alarmmobile.android.fragment

import androidx.fragment.app.DialogFragment

/** Shows a dialog fragment on its screen. */
interface DialogShower {
    fun showFragmentDialog(fragment: DialogFragment?)
}
