/*
 * Attaches a string, colour and icon resource to each CancelCode and exposes them as extension
 * properties on CancelCode. NOT_CANCELABLE carries no resources. Each property finds the status
 * wrapping the code, falling back to NOT_CANCELABLE, so an unmatched code yields null.
 */
package app.cancel

import app.res.ColorRes
import app.res.DrawableRes
import app.resources2.ColorResources
import app.resources2.DrawableResources
import app.resources2.StringResources

enum class CancelStatus(
    private val value: CancelCode,
    val stringRes: Int?,
    val colorRes: Int?,
    val iconRes: Int?
) {
    NOT_CANCELABLE(CancelCode.NOT_CANCELABLE, null, null, null),
    CANCELABLE(
        CancelCode.CANCELABLE,
        StringResources.command_status_pending,
        ColorResources.adc_accent_orange,
        DrawableResources.icn_important
    ),
    CANCELED(
        CancelCode.CANCELED,
        StringResources.command_status_cancelled,
        ColorResources.adc_accent_blue,
        DrawableResources.icn_circle_check_o
    ),
    FAILED(
        CancelCode.FAILED,
        StringResources.command_status_failed,
        ColorRes.adc_accent_red,
        DrawableRes.icn_warning
    );

    companion object {
        /**
         * Keys stay unique because each constant wraps a different CancelCode.
         */
        private val valueMap = entries.associateBy(CancelStatus::value)

        private fun findStatus(code: CancelCode) = valueMap[code] ?: NOT_CANCELABLE

        /**
         * Example: CancelCode.FAILED.colorResFor gives the red accent, while
         * CancelCode.NOT_CANCELABLE.colorResFor gives null.
         */
        val CancelCode.colorResFor: Int?
            get() = findStatus(this).colorRes

        val CancelCode.iconResFor: Int?
            get() = findStatus(this).iconRes

        val CancelCode.stringResFor: Int?
            get() = findStatus(this).stringRes
    }
}
