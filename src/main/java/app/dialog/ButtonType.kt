package app.dialog

import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog

/**
 * The three buttons of a dialog, with the argument keys under which a dialog's builder stores
 * each button's string resource id and text.
 */
enum class ButtonType(val resourceIdKey: String, val textKey: String) {
    POSITIVE_BUTTON("positive_button_resource_id", "positive_button_text"),
    NEGATIVE_BUTTON("negative_button_resource_id", "negative_button_text"),
    NEUTRAL_BUTTON("neutral_button_resource_id", "neutral_button_text");

    /** The button's label from the arguments: the resource id when set, else the text. */
    private fun label(arguments: Bundle, builder: MaterialDialog.Builder): CharSequence? {
        val resourceId = arguments.getInt(resourceIdKey)
        return if (resourceId != 0) builder.context.getText(resourceId) else arguments.getString(textKey)
    }

    companion object {
        /** Sets each button that the arguments name on the builder. */
        @JvmStatic
        fun applyButtons(arguments: Bundle, builder: MaterialDialog.Builder) {
            POSITIVE_BUTTON.label(arguments, builder)?.let { builder.positiveText(it) }
            NEGATIVE_BUTTON.label(arguments, builder)?.let { builder.negativeText(it) }
            NEUTRAL_BUTTON.label(arguments, builder)?.let { builder.neutralText(it) }
        }
    }
}
