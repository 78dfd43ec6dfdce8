/*
 * Binds one row of the video camera dropdown from a config: an icon, the item text, and colors
 * that show whether the row is the spinner's current selection. bind uses the config's icon
 * resource when one is given and a video-camera drawable otherwise, then makes the icon visible.
 * The row at the selected position gets bold accent-colored text, and every other row gets plain
 * text in the fullscreen dropdown colors. The nested config class carries everything one row needs
 * and compares by value.
 */
package app.ui.doorbell

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.Spinner
import androidx.compose.runtime.internal.StabilityInferred
import app.res.ColorRes
import app.resources2.ColorResources
import app.resources2.DrawableResources
import compat.ContextColors
import app.ui.binding3.VideoSpinnerDropdownBinding

@StabilityInferred(parameters = 0)
class VideoSpinnerDropdownBinder(private val binding: VideoSpinnerDropdownBinding) {
    /**
     * This fallback always loads the video-camera drawable, using the spinner's context rather
     * than the text view's.
     */
    private fun bindDropdownIcon(dropdownBinding: VideoSpinnerDropdownBinding, videoSpinnerDropdownViewHolderConfig: VideoSpinnerDropdownViewHolderConfig) {
        dropdownBinding.icon.setImageDrawable(ContextColors.getDrawable(videoSpinnerDropdownViewHolderConfig.spinner.context, DrawableResources.icn_video_camera))
    }

    fun bind(videoSpinnerDropdownViewHolderConfig: VideoSpinnerDropdownViewHolderConfig) {
        binding.run {
            // let builds a lambda only when dropdownItemIcon is non-null, and the elvis supplies
            // the fallback lambda otherwise, so exactly one of them runs below.
            val invoke: () -> Unit = videoSpinnerDropdownViewHolderConfig.dropdownItemIcon?.let {
                {
                    // The given icon resource is resolved with the text view's context.
                    val drawable = ContextColors.getDrawable(this.text.context, it)
                    this.icon.setImageDrawable(drawable)
                }
            } ?: {
                bindDropdownIcon(this, videoSpinnerDropdownViewHolderConfig)
            }
            invoke()
            // Visibility is set on every bind rather than taken from the layout.
            icon.visibility = View.VISIBLE

            // This compares with the spinner's selection at bind time. For example, with
            // selectedItemPosition 2, only the config with position 2 is drawn bold.
            if (videoSpinnerDropdownViewHolderConfig.spinner.selectedItemPosition == videoSpinnerDropdownViewHolderConfig.position) {
                val spannableStringBuilder = SpannableStringBuilder(videoSpinnerDropdownViewHolderConfig.itemText)
                // The bold span covers the whole text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from
                // spreading to text inserted at either end.
                spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                this.text.text = spannableStringBuilder

                // In the selected row, the text and the icon both take the config's accent color.
                this.text.setTextColor(videoSpinnerDropdownViewHolderConfig.accentColor)
                this.icon.setImageTintColor(videoSpinnerDropdownViewHolderConfig.accentColor)
            } else {
                // Other rows get plain text with no span, and both colors are set again from
                // resources, so no bold or accent from an earlier bind carries over.
                this.text.text = videoSpinnerDropdownViewHolderConfig.itemText
                this.text.setTextColor(ContextColors.getColor(this.text.context, ColorResources.video_fullscreen_dropdown_text_color))
                this.icon.setImageTintColor(ContextColors.getColor(this.text.context, ColorRes.spinner_button_tint))
            }

            // Single-line text with a middle ellipsis keeps both the start and the end of a long
            // name visible.
            this.text.isSingleLine = true
            this.text.ellipsize = TextUtils.TruncateAt.MIDDLE
        }
    }

    /**
     * A value-style holder for one dropdown row. Equality and hashing cover all five fields, the
     * spinner is compared with its own equals, and a null text or icon hashes as 0.
     */
    @StabilityInferred(parameters = 0)
    class VideoSpinnerDropdownViewHolderConfig(
        val itemText: String?,
        val position: Int,
        val spinner: Spinner,
        val accentColor: Int,
        val dropdownItemIcon: Int?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoSpinnerDropdownViewHolderConfig) return false
            if (itemText != other.itemText) return false
            if (position != other.position) return false
            if (spinner != other.spinner) return false
            if (accentColor != other.accentColor) return false
            if (dropdownItemIcon != other.dropdownItemIcon) return false
            return true
        }

        override fun hashCode(): Int {
            var result = itemText?.hashCode() ?: 0
            result = 31 * result + position.hashCode()
            result = 31 * result + spinner.hashCode()
            result = 31 * result + accentColor.hashCode()
            result = 31 * result + (dropdownItemIcon?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "VideoSpinnerDropdownViewHolderConfig(itemText=$itemText, position=$position, spinner=$spinner, accentColor=$accentColor, dropdownItemIcon=$dropdownItemIcon)"
        }
    }
}
