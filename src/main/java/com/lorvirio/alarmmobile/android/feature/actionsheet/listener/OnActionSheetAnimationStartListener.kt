/*
 * Callback invoked when an action sheet's animation starts.
 */
package com.lorvirio.alarmmobile.android.feature.actionsheet.listener

interface OnActionSheetAnimationStartListener {
    fun onActionSheetAnimationStart()
}
