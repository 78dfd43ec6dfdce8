/*
 * Lets a card ask its host to display a DialogFragment under an optional tag.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.view

import androidx.fragment.app.DialogFragment

interface CardDialogShower {
    fun showFragmentDialog(dialog: DialogFragment, tag: String?)
}
