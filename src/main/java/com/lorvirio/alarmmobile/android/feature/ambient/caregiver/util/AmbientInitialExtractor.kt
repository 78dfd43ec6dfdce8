/*
 * Builds the initial shown for a text. Plain text gets one uppercased letter or digit. Text that
 * opens with a symbol, a surrogate, or a digit plus U+FE0F gets its whole first emoji instead.
 * Emoji are grown one char at a time and measured against the width of one reference emoji with a
 * shared Paint, and the model carries the matching letter or emoji size resource.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util

import android.graphics.Paint
import android.graphics.Rect
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientInitialModel
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.model.AmbientInitialSizeModel
import java.util.Locale

/**
 * Extracts just the first letter of the first word/emoji of a string. These may be composed of surrogate pairs.
 */
class AmbientInitialExtractor (
    private val initialSizeModel: AmbientInitialSizeModel = AmbientInitialSizeModel()
) {

    /**
     * These are reused scratch objects; each getTextBounds call overwrites textBounds, so a width
     * is only valid right after its own call.
     */
    private val paint = Paint()
    private val textBounds = Rect()

    fun geInitialModel(rawText: String): AmbientInitialModel {
        if (rawText.isNotEmpty()) {
            val firstChar = rawText.first()
            val firstCharToDisplay = firstChar.uppercase(Locale.getDefault())
            // A digit followed by U+FE0F takes the emoji path, so keycaps are kept whole instead
            // of shrinking to the bare digit.
            if (firstChar.isNotLetterOrDigit() || hasDigitAndVariationSelectorChars(rawText)) {
                return getEmojiInitialModel(rawText, firstCharToDisplay, firstChar)
            }
            return AmbientInitialModel(firstCharToDisplay, initialSizeModel.letterSizeResId)
        }
        return AmbientInitialModel("", initialSizeModel.letterSizeResId)
    }

    private fun getEmojiInitialModel(rawText: String, firstCharToDisplay: String, firstChar: Char): AmbientInitialModel {
        var firstCharToDisplay1 = firstCharToDisplay
        if (firstChar.isSurrogate()) {
            //width of a single emoji, used to find where the first emoji ends
            val smileyEmoji = "\uD83D\uDE00"
            paint.getTextBounds(smileyEmoji, 0, smileyEmoji.length, textBounds)
            val smileyWidth = textBounds.width()

            paint.getTextBounds(firstCharToDisplay1, 0, firstCharToDisplay1.length, textBounds)
            var width: Int

            var index = 1
            var lastGoodIndex = 0
            // Scans across surrogate halves and zero width joiners so that a joined sequence is
            // seen whole; any other char stops the scan.
            while (index < rawText.length && (rawText[index].isSurrogate() || rawText[index] == '\u200D')) {
                firstCharToDisplay1 += rawText[index]
                paint.getTextBounds(firstCharToDisplay1, 0, firstCharToDisplay1.length, textBounds)
                width = textBounds.width()
                // Keeps the longest prefix no wider than one emoji; for example, a lone pair gives
                // index 2, and a joined sequence that draws as two glyphs is cut before the part
                // that widened it.
                if (width <= smileyWidth) lastGoodIndex = index + 1
                index++
            }

            firstCharToDisplay1 = rawText.substring(0, lastGoodIndex)
        }
        if (hasVariationSelectorCharacter(rawText)) {
            firstCharToDisplay1 += rawText[1]
        }
        if (rawText.length > 2 && rawText[2] == '\u20E3') {
            firstCharToDisplay1 += rawText[2]
        }
        return AmbientInitialModel(firstCharToDisplay1, initialSizeModel.emojiSizeResId)
    }

    private fun Char.isNotLetterOrDigit(): Boolean {
        return !isLetter() && !isDigit()
    }

    private fun hasDigitAndVariationSelectorChars(rawText: String): Boolean {
        return rawText.first().isDigit() && hasVariationSelectorCharacter(rawText)
    }

    private fun hasVariationSelectorCharacter(rawText: String): Boolean {
        return rawText.length > 1 && rawText[1] == '\uFE0F'
    }
}
