/*
 * Holder for a system menu row backed by SystemMenuItemBinding, implementing SystemMenuItemView.
 * The text, colour and icon setters write straight into the bound title and glyph. Container and
 * glyph highlighting go to an ItemHighlighter built from the row's context. The glyph is made
 * visible when the holder is created.
 */
package app.menu2

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.menuitem.ItemHighlighter
import app.ui.binding2.SystemMenuItemBinding

class SystemMenuItemViewHolder(private val binding: SystemMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root), SystemMenuItemView {

    private val highlighter = ItemHighlighter(itemView.context)

    init {
        binding.menuItemGlyph.visibility = View.VISIBLE
    }

    override fun setText(text: String) {
        binding.menuItemTitle.text = text
    }

    override fun setContainerHighlighted(highlighted: Boolean) {
        highlighter.applyContainerHighlight(binding.container, highlighted)
    }

    override fun setHighlightedText(matchRanges: Set<Pair<Int, Int>>?, text: String) {
        // Null ranges leave the title as it was; plain text is set through setText instead.
        if (matchRanges != null) {
            val spannableString = SpannableString(text)
            matchRanges.forEach {
                // Each pair is a start-inclusive, end-exclusive range in text. For example, query
                // "ab" in "abcab" gives (0,2) and (3,5), and both are bolded. Every range must fit
                // inside text, or setSpan throws.
                spannableString.setSpan(RelativeSizeSpan(1.0f), it.first, it.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), it.first, it.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.menuItemTitle.text = spannableString
        }
    }

    override fun setOnClick(function: () -> Unit) {
        itemView.setOnClickListener { function() }
    }

    override fun getContext(): Context {
        return itemView.context
    }

    override fun setGlyphHighlighted(highlighted: Boolean) {
        highlighter.applyGlyphHighlight(binding.menuItemGlyph, highlighted)
    }

    override fun setTextColor(textColor: Int) {
        binding.menuItemTitle.setTextColor(textColor)
    }

    override fun setIcon(icon: Int) {
        binding.menuItemGlyph.setImageResource(icon)
    }

    companion object
}
