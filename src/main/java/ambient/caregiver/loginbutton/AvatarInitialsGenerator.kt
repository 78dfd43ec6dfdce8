/*
 * Builds avatar text from a nickname. A leading letter or digit becomes its title-case first
 * character with the letter size resource. A leading symbol or emoji is expanded into a short
 * emoji sequence with the emoji size resource. Surrogate-led text is measured with a Paint and
 * Rect kept on the instance, so each call rewrites them.
 */
package ambient.caregiver.loginbutton

import android.graphics.Paint
import android.graphics.Rect
import app.ambient3.AmbientInitialModel
import app.ambient3.AmbientInitialSizeModel
import java.util.Locale

class AvatarInitialsGenerator(
    private val initialSizeModel: AmbientInitialSizeModel = AmbientInitialSizeModel()
) {
    private val textBounds = Rect()
    private val textPaint = Paint()

    /**
     * An empty nickname yields an empty string with the letter size.
     */
    fun getAvatarInitials(text: String): AmbientInitialModel {
        var avatarInitials = ""
        if (text.isNotEmpty()) {
            val lastNickNameChar: Char = text.first()
            avatarInitials += lastNickNameChar.titlecase(
                Locale.getDefault()
            )
            if (isNonAlphanumeric(lastNickNameChar) || isDigitEmoji(text)) return buildEmojiInitials(text, avatarInitials, lastNickNameChar)
        }
        return AmbientInitialModel(avatarInitials, initialSizeModel.letterSizeResId)
    }

    private fun buildEmojiInitials(text: String, initialText: String, lastNickNameChar: Char): AmbientInitialModel {
        var initials = initialText
        if (lastNickNameChar.isSurrogate()) {
            // Keep the emoji sequence only as far as it renders no wider than a single emoji
            textPaint.getTextBounds("\ud83d\ude00", 0, 2, textBounds)
            val emojiWidth = textBounds.width()
            textPaint.getTextBounds(initials, 0, initials.length, textBounds)
            var lastPosToShow = 0
            var i = 1
            // Only surrogates and zero-width joiners extend the sequence. lastPosToShow marks the
            // end of the longest prefix whose width still fits, so a joined sequence is cut back
            // to what draws as one glyph.
            while (i < text.length) {
                val current = text[i]
                if (!current.isSurrogate() && current != '\u200d') {
                    break
                }
                initials += current
                textPaint.getTextBounds(initials, 0, initials.length, textBounds)
                if (textBounds.width() <= emojiWidth) {
                    lastPosToShow = i + 1
                }

                i++
            }
            initials = text.substring(0, lastPosToShow)
        }
        if (isVariationSelectorEmoji(text)) {
            initials += text[1]
        }
        // U+20E3 is the combining enclosing keycap. For "1", U+FE0F, U+20E3 the first char is a
        // digit followed by U+FE0F, so the emoji path returns all three chars.
        if (text.length > 2 && text[2] == '\u20e3') {
            initials += text[2]
        }
        return AmbientInitialModel(initials, initialSizeModel.emojiSizeResId)
    }

    private fun isDigitEmoji(nickName: String) =
        Character.isDigit(nickName.first()) && isVariationSelectorEmoji(nickName)

    private fun isVariationSelectorEmoji(nickName: String) =
        nickName.length > 1 && nickName[1] == '\ufe0f'

    private fun isNonAlphanumeric(firstNickNameChar: Char) =
        !Character.isLetter(firstNickNameChar) && !Character.isDigit(firstNickNameChar)

    companion object
}
