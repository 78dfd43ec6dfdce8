package app.ui.highlight

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

/**
 * Marks the header of the system group that holds the highlighted unit: the header is selected
 * (so a state-list colour in its layout applies) and its text turns bold; otherwise both are
 * cleared.
 */
class SystemGroupHighlighter(private val context: Context) {
    fun setHighlighted(header: TextView, isHighlighted: Boolean) {
        header.isSelected = isHighlighted
        header.setTypeface(null, if (isHighlighted) Typeface.BOLD else Typeface.NORMAL)
    }
}
