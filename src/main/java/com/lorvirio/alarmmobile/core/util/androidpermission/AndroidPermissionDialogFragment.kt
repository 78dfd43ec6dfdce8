/*
 * Subclasses the base alarm dialog so that its generic Builder, given a listener, request code and
 * colors, builds this fragment type through createFragment.
 */
package com.lorvirio.alarmmobile.core.util.androidpermission

import app.dialog.DialogListener
import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment

class AndroidPermissionDialogFragment : BaseAlarmDialogFragment() {

    class Builder(
        listener: DialogListener,
        requestCode: Int,
        actionColor: Int,
        accentColor: Int,
    ) : BaseAlarmDialogFragment.Builder<
        Builder,
        AndroidPermissionDialogFragment,
    >(listener, requestCode, actionColor, accentColor) {

        override fun createFragment(): AndroidPermissionDialogFragment =
            AndroidPermissionDialogFragment()
    }
}
