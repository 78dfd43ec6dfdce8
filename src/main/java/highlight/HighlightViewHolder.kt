/*
 * Flexible-adapter view holder for a system unit row. It binds SystemUnitBinding to the item view
 * once. It forwards highlighting of the whole row, a text match or an icon to a Highlighter built
 * from the row's context.
 */
package highlight

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.highlight.core.Highlighter
import app.ui.binding2.SystemUnitBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class HighlightViewHolder(itemView: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(itemView, adapter) {

    val binding: SystemUnitBinding = SystemUnitBinding.bind(itemView)
    private val highlighter: Highlighter = Highlighter(itemView.context)

    /**
     * Returns the same binding instance as binding.
     */
    val getBinding: SystemUnitBinding
        get() = binding


    fun setHighlighted(isHighlighted: Boolean) {
        highlighter.applyHighlight(itemView, isHighlighted)
    }

    /**
     * The Highlighter receives the original text and the constraint separately, so the caller
     * keeps the unmodified string.
     */
    fun highlightText(textView: TextView, originalText: String, constraint: String) {
        highlighter.highlightText(textView, originalText, constraint)
    }

    fun highlightIcon(imageView: ImageView, isHighlighted: Boolean){
        highlighter.highlightIcon(imageView, isHighlighted)
    }

}
