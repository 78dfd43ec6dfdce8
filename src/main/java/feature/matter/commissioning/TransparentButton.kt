/*
 * Enabled button with branding primary text on a transparent tint, built for any label and click
 * handler.
 */
package feature.matter.commissioning

import android.view.View
import app.resources2.R2

class TransparentButton(
    textId: Int,
    listener: (view: View) -> (Unit)
) : ButtonConfig(
    textId = textId,
    isEnabled = true,
    textColor = R2.branding_primary,
    backgroundTint = R2.transparent,
    listener = listener)
