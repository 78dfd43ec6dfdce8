/*
 * Carries the inputs buildLabel needs to choose and format a status button's label.
 */
package app.doorbell.ui

import android.content.Context
import app.cache2.ActionStyle

internal data class ButtonParams(
    val context: Context,
    val type: Int,
    val status: Int,
    val tuple: ActionStyle?,
    val numberOfItems: Int,
    val polling: Boolean,
    val all: Boolean
)
