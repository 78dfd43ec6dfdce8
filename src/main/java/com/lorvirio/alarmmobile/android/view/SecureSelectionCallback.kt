package com.lorvirio.alarmmobile.android.view

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Selection action mode for secure text fields: the mode is never started, so no cut, copy or
 * share actions are offered for the field's text.
 */
class SecureSelectionCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {}
}
