/*
 * Assembles a MessageTemplate step by step. init creates the builder with the message, an app-icon
 * header and the app name as title. setLoading or setInfoIcon then adjust it, and build returns
 * the template. init must come first, because the other methods use the lateinit builder and throw
 * before it is set.
 */
package com.lorvirio.alarmmobile.android.feature.auto.screen.templatewrapper

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.MessageTemplate
import androidx.core.graphics.drawable.IconCompat

import com.lorvirio.alarmmobile.android.R

class MessageTemplateBuilderWrapper(private val carContext: CarContext) {

    private lateinit var builder: MessageTemplate.Builder

    /**
     * Calling init again replaces the builder and drops any earlier loading or icon settings.
     */
    fun init(message: String) {
        builder = MessageTemplate.Builder(message)
            .setHeaderAction(Action.APP_ICON)
            .setTitle(carContext.getString(R.string.app_name))
    }

    fun setLoading() {
        builder.setLoading(true)
    }

    fun setInfoIcon() {
        // The tint gets separate light and dark colors, both resolved against the car context's
        // theme.
        val infoIcon = CarIcon.Builder(
            IconCompat.createWithResource(
                carContext,
                R.drawable.icn_info_outline
            ))
            .setTint(
                CarColor.createCustom(
                    carContext.resources.getColor(
                        R.color.android_auto_login_screen_icon_color,
                        carContext.theme),
                    carContext.resources.getColor(
                        R.color.android_auto_login_screen_icon_color_dark,
                        carContext.theme)))
            .build()

        builder.setIcon(infoIcon)
    }

    fun build(): MessageTemplate {
        return builder.build()
    }
}
