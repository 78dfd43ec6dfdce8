/*
 * Open base for enabled buttons that use gray_80 text on the default button tint; subclasses give
 * a label and a handler.
 */
package feature.matter.commissioning

import android.view.View
import app.res.ColorRes

open class DefaultButton2(
    textId: Int,
    listener: (view: View) -> (Unit)
) : ButtonConfig(textId = textId, isEnabled = true, textColor = ColorRes.gray_80, backgroundTint = ColorRes.default_button_color, listener = listener)
