package app.highlight.core

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Marks the unit row that matches the current selection or filter: the row and its icon are
 * selected (so the state-list colours of the layout apply) or cleared, and the parts of a name
 * that match the filter text are shown in bold.
 */
class Highlighter(private val context: Context) {
    fun applyHighlight(view: View, isHighlighted: Boolean) {
        view.isSelected = isHighlighted
    }

    fun highlightIcon(imageView: ImageView, isHighlighted: Boolean) {
        imageView.isSelected = isHighlighted
    }

    /** Shows [originalText] with every case-insensitive occurrence of [constraint] in bold. */
    fun highlightText(textView: TextView, originalText: String, constraint: String) {
        if (constraint.isEmpty()) {
            textView.text = originalText
            return
        }
        val spannable = SpannableString(originalText)
        var start = originalText.indexOf(constraint, ignoreCase = true)
        while (start >= 0) {
            val end = start + constraint.length
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = originalText.indexOf(constraint, end, ignoreCase = true)
        }
        textView.text = spannable
    }
}
