/*
 * Builds a car app message screen through a fluent wrapper around MessageTemplate.Builder, with
 * the app-icon header action and the app name as title. setMessage must be called first, because
 * it creates the builder. Calling setIcon, setLoading, addAction or build before it throws, since
 * the lateinit builder is still unset. Calling setMessage again replaces the builder and drops
 * everything set before.
 */
package car.login

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.MessageTemplate
import androidx.core.graphics.drawable.IconCompat
import app.res.DrawableRes
import app.resources2.ColorResources
import app.resources2.StringResources

class MessageTemplateBuilder(private val carContext: CarContext) {
    private lateinit var builder: MessageTemplate.Builder

    fun setMessage(message: String) = this.apply {
        builder = MessageTemplate.Builder(message)
            .setHeaderAction(Action.APP_ICON)
            .setTitle(carContext.getString(StringResources.app_name))
    }


    fun setIcon() = this.apply {
        // The tint is a custom color with separate light and dark variants, each resolved against
        // the car context's theme.
        val carIcon = CarIcon.Builder(IconCompat.createWithResource(carContext, DrawableRes.icn_info_outline)).setTint(
            CarColor.createCustom(
                carContext.resources.getColor(ColorResources.android_auto_login_screen_icon_color, carContext.theme),
                carContext.resources.getColor(ColorResources.android_auto_login_screen_icon_color_dark, carContext.theme)
            )
        ).build()
        builder.setIcon(carIcon)
    }

    fun setLoading() = this.apply {
        builder.setLoading(true)
    }

    /**
     * Each call appends one more action, and its click runs the given callback.
     */
    fun addAction(actionTitle: String, onClickListener: () -> Unit) = this.apply {
        builder.addAction(
            Action.Builder()
                .setTitle(actionTitle)
                .setOnClickListener { invokeAction(onClickListener) }
                .build()
        )
    }

    private fun invokeAction(onClickListener: () -> Unit) {
        onClickListener()
    }

    fun build(): MessageTemplate {
        return builder.build()
    }
}
