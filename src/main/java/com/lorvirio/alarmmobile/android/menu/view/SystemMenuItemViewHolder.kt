/*
 * Shows one system menu row as a title and a glyph, and implements SystemMenuItemView so a caller
 * can set its text, color, icon, highlight and click handling without touching the binding.
 * Highlighting of the image and background goes through a BrandedImageAndTextHighlighter built
 * from the row's context. Search matches are drawn here as bold spans over the title.
 */
package com.lorvirio.alarmmobile.android.menu.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.SystemMenuItemBinding
import com.lorvirio.alarmmobile.android.feature.enterprise.view.BrandedImageAndTextHighlighter

class SystemMenuItemViewHolder(private val systemMenuItemBinding: SystemMenuItemBinding) :
    RecyclerView.ViewHolder(systemMenuItemBinding.root), SystemMenuItemView {
    /**
     * Created once for each holder and reused when a recycled row is bound again.
     */
    private val highlighter = BrandedImageAndTextHighlighter(itemView.context)

    init {
        // The glyph is made visible once, at creation, and no method here hides it again.
        systemMenuItemBinding.menuItemGlyph.visibility = View.VISIBLE
    }

    override fun getContext(): Context = itemView.context

    override fun setText(str: String) {
        systemMenuItemBinding.menuItemTitle.text = str
    }

    override fun setTextColor(@ColorInt color: Int) {
        systemMenuItemBinding.menuItemTitle.setTextColor(color)
    }

    override fun setIcon(@DrawableRes iconRes: Int) {
        systemMenuItemBinding.menuItemGlyph.setImageResource(iconRes)
    }

    override fun tintIcon(isHighlighted: Boolean) {
        highlighter.highlightImage(systemMenuItemBinding.menuItemGlyph, isHighlighted)
    }

    /**
     * Each pair is a start index and an exclusive end index into text, so (0, 4) over "Home
     * Office" bolds "Home". With null bounds the title is left as it was, so setText must supply
     * the plain text.
     */
    override fun highlightText(highlightBounds: Set<Pair<Int, Int>>?, text: String) {
        if (highlightBounds != null) {
            val highlightedSpan = SpannableString(text)

            for (highlightIndex in highlightBounds) {
                // RelativeSizeSpan(1f) keeps the size unchanged, so only the bold StyleSpan
                // changes how the text looks.
                highlightedSpan.setSpan(RelativeSizeSpan(1f), highlightIndex.first, highlightIndex.second,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                highlightedSpan.setSpan(StyleSpan(Typeface.BOLD), highlightIndex.first, highlightIndex.second,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Replaces the plain title set by setText with the spanned copy.
            systemMenuItemBinding.menuItemTitle.setText(highlightedSpan)
        }
    }

    override fun highlightBackground(isHighlighted: Boolean) {
        highlighter.highlightBackgroundWithSelectable(systemMenuItemBinding.container, isHighlighted)
    }

    override fun setOnClickListener(function: () -> Unit) {
        // Each call replaces the row's earlier listener, so binding a recycled holder again does
        // not stack handlers.
        itemView.setOnClickListener {
            function()
        }
    }

    companion object
}
