/*
 * Holds the twelve colors used to style the carousel's title, subtitle, buttons, background,
 * progress indicator, selection and images. The default comes from Android color resources inside
 * a composable. The second constructor maps these slots from a shared color-token set, and several
 * slots reuse one token.
 */
package carousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.messaging.ui.ColorRes
import colortokens.SMIColorTokens

/**
 * Being a data class, two brandings with equal colors are equal, and copy can override single
 * slots.
 */
data class CarouselBranding constructor(
    val carouselTitleText: Color,
    val carouselSubTitleText: Color,
    val carouselButtonText: Color,
    val carouselButtonTextDisabled: Color,
    val carouselButtonBackground: Color,
    val carouselBackground: Color,
    val carouselProgressIndicatorActive: Color,
    val carouselProgressIndicatorInActive: Color,
    val carouselSelectedHighlight: Color,
    val carouselSelectedIconForeground: Color,
    val carouselSelectedIconBackground: Color,
    val carouselImageBackground: Color,

) {
    companion object {
        /**
         * colorResource reads the current Android context, so this can only be called during
         * composition.
         */
        @Composable
        fun defaultCarouselBranding() = CarouselBranding(
            carouselTitleText = colorResource(ColorRes.smi_carousel_title_text),
            carouselSubTitleText = colorResource(ColorRes.smi_carousel_sub_title_text),
            carouselButtonText = colorResource(ColorRes.smi_carousel_button_text),
            carouselButtonTextDisabled = colorResource(ColorRes.smi_carousel_button_text_disabled),
            carouselButtonBackground = colorResource(ColorRes.smi_carousel_button_background),
            carouselBackground = colorResource(ColorRes.smi_carousel_background),
            carouselProgressIndicatorActive = colorResource(ColorRes.smi_carousel_progress_indicator_active),
            carouselProgressIndicatorInActive = colorResource(ColorRes.smi_carousel_progress_indicator_inactive),
            carouselSelectedHighlight = colorResource(ColorRes.smi_carousel_selected_highlight),
            carouselSelectedIconForeground = colorResource(ColorRes.smi_carousel_selected_icon_foreground),
            carouselSelectedIconBackground = colorResource(ColorRes.smi_carousel_selected_icon_background),
            carouselImageBackground = colorResource(ColorRes.smi_carousel_image_background),
        )
    }

    /**
     * Title and subtitle both use onPrimary. Button text, active progress, selected highlight and
     * selected icon background all use secondary. Disabled button text and inactive progress both
     * use onBackground, and the button background matches the carousel background through surface.
     * Changing one token therefore restyles every slot mapped to it.
     */
    constructor(colorTokens: SMIColorTokens) : this(
        carouselTitleText = colorTokens.onPrimary,
        carouselSubTitleText = colorTokens.onPrimary,
        carouselButtonText = colorTokens.secondary,
        carouselButtonTextDisabled = colorTokens.onBackground,
        carouselButtonBackground = colorTokens.surface,
        carouselBackground = colorTokens.surface,
        carouselProgressIndicatorActive = colorTokens.secondary,
        carouselProgressIndicatorInActive = colorTokens.onBackground,
        carouselSelectedHighlight = colorTokens.secondary,
        carouselSelectedIconForeground = colorTokens.onSecondary,
        carouselSelectedIconBackground = colorTokens.secondary,
        carouselImageBackground = colorTokens.primary
    )
}
