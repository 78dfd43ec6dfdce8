/*
 * Extension shorthands that forward reset and clear of a BrandedEditText to ViewUtils.
 */
package app.ui.binding4

import app.ui.ViewUtils
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText

fun BrandedEditText.resetInput() {
    ViewUtils.resetText(this)
}

fun BrandedEditText.clearInput() {
    ViewUtils.clearText(this)
}
