/*
 * Open base for enabled buttons that use gray_0 text on the branding action tint; subclasses
 * supply only a label and a click handler.
 */
package feature.matter.commissioning

import android.view.View
import app.res.ColorRes
import app.resources2.R2

open class ActionButton2(
    textId: Int,
    listener: (view: View) -> (Unit)
) : ButtonConfig(textId = textId, isEnabled = true, textColor = ColorRes.gray_0, backgroundTint = app.resources2.ColorResources.branding_action, listener = listener)
