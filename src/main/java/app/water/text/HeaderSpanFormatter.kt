/*
 * Turns a header string into a SpannableString. The text between the first and last '#' is
 * uppercased, stripped of its '#' markers and styled. formatHeader finds the markers, rebuilds the
 * text, then lays three spans over the same rebuilt range. Input without a valid pair comes back
 * unstyled.
 */
package app.water.text

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import app.resources2.StyleIds
import compat.ContextColors

/**
 * Formatter to highlight header between `#` char pairs.
 *
 * @param context context.
 */
internal class HeaderSpanFormatter(private val context: Context) {
    /**
     * A pair needs two distinct '#' positions, so a single '#' (start == end) fails, as does a
     * missing one (-1).
     */
    private fun isValidRange(start: Int, end: Int): Boolean =
        start != -1 && end != -1 && start < end


    /**
     * Method that highlight header text between # char pairs.
     *
     * @param headerString text to highlight between # char pairs.
     * @param subStringColor color to highlight text ResId.
     */
    fun formatHeader(headerString: String, subStringColor: Int): SpannableString {
        val headerStart = headerString.indexOf('#')
        val headerEnd = headerString.lastIndexOf('#')

        return if (isValidRange(headerStart, headerEnd)) {
            val headerText = headerString.substring(headerStart + 1, headerEnd).uppercase()
            // Example: "Hi #abc# end" has markers at 3 and 7, so the marker-inclusive range 3
            // until 8 becomes "ABC", giving "Hi ABC end".
            val textFormatted = headerString
                .replaceRange(headerStart, headerEnd + 1, headerText)
                .toString()
            val spannableString = SpannableString(textFormatted)

            val headerColor = ContextColors.getColor(context, subStringColor)
            val textAppearanceSpan =
                TextAppearanceSpan(context, StyleIds.Text_Body2)
            // Dropping both markers shortens the header by two, so the exclusive end headerEnd - 1
            // (6 in the example) covers just "ABC"; all three spans use this range.
            spannableString.setSpan(
                textAppearanceSpan,
                headerStart,
                headerEnd - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(headerColor),
                headerStart,
                headerEnd - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                headerStart,
                headerEnd - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString
        } else {
            SpannableString(headerString)
        }
    }
}
