/*
 * Sealed button style holding a label, an enabled flag, colors and a click handler; every subclass
 * must live in this package and module.
 */
package feature.matter.commissioning

import android.view.View

sealed class ButtonConfig(
    val textId: Int,
    val isEnabled: Boolean,
    val textColor: Int,
    val backgroundTint: Int,
    val listener: (view: View) -> (Unit)
)
