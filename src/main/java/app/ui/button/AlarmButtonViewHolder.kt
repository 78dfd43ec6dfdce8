/*
 * Binds one ButtonConfig to a recycled button row. It sets the text from a resource id, resolves
 * the color resources through the view's context, chooses how to apply the background, copies the
 * enabled state, and routes clicks to the config's listener. Every bind resets all of these, so a
 * reused holder shows only the latest button.
 */
package app.ui.button

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MatterDeviceCommissioningErrorButtonBinding
import app.util4.ColorUtils
import feature.matter.commissioning.ButtonConfig
import feature.matter.commissioning.TransparentButton

class AlarmButtonViewHolder(
    private val binding: MatterDeviceCommissioningErrorButtonBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(button: ButtonConfig) {
        binding.button.apply {
            setText(button.textId)
            setTextColor(context.getColor(button.textColor))
            // Per Android's View API, setBackgroundColor on a transparent button fills the
            // background with a flat color. Other buttons are tinted through ColorUtils instead.
            if (button is TransparentButton) {
                setBackgroundColor(context.getColor(button.backgroundTint))
            } else {
                ColorUtils.setBackgroundTint(this, context.getColor(button.backgroundTint))
            }
            isEnabled = button.isEnabled
            // Reassigned on every bind, so a recycled row never invokes the previous button's
            // listener.
            setOnClickListener { handleClick(button, it) }
        }
    }

    private fun handleClick(
        button: ButtonConfig,
        view: View,
    ) {
        button.listener.invoke(view)
    }
}
