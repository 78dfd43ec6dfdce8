package highlight

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.flexible.FlexAdapter
import app.flexible.viewholder.FlexViewHolder
import app.highlight.core.Highlighter
import app.ui.binding2.SystemUnitBinding

class HighlightViewHolder(itemView: View, adapter: FlexAdapter<*>) : FlexViewHolder(itemView, adapter) {

    private val binding: SystemUnitBinding = SystemUnitBinding.bind(itemView)
    /**
     * One Highlighter per holder, built from the item view's context and reused across binds.
     */
    private val highlighter: Highlighter = Highlighter(itemView.context)

    /**
     * Exposes the binding that is created once from itemView when the holder is constructed.
     */
    val getBinding: SystemUnitBinding
        get() = binding


    fun setHighlighted(isHighlighted: Boolean) {
        highlighter.applyHighlight(itemView, isHighlighted)
    }

    fun highlightText(textView: TextView, originalText: String, constraint: String) {
        highlighter.highlightText(textView, originalText, constraint)
    }

    fun highlightIcon(imageView: ImageView, isHighlighted: Boolean){
        highlighter.highlightIcon(imageView, isHighlighted)
    }

}
