package app.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan

/**
 * Builds the multi-line instruction texts of the installation screens.
 */
object SpannedTextFormatter {

    /**
     * Numbered steps ("1. ...", "2. ..."), one a line, wrapped lines indented by indentGap pixels.
     */
    fun format(items: List<String>, indentGap: Int): CharSequence {
        val builder = SpannableStringBuilder()
        items.forEachIndexed { index, item ->
            if (index > 0) builder.append("\n")
            val start = builder.length
            builder.append("${index + 1}. ").append(item)
            builder.setSpan(LeadingMarginSpan.Standard(0, indentGap), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * The header on its own line, then one bulleted line per item, the bullet gap indentGap pixels.
     */
    fun formatBulletedList(header: String, items: List<String>, indentGap: Int): CharSequence {
        val builder = SpannableStringBuilder(header)
        items.forEach { item ->
            builder.append("\n")
            val start = builder.length
            builder.append(item)
            builder.setSpan(BulletSpan(indentGap), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }
}
