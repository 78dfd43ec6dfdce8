/*
 * Holds one menu row's icon and title, both looked up as nullable so a layout lacking either still
 * binds. The colour, icon and tint setters treat -1 as "leave unchanged". setTextColor expects a
 * colour resource id and resolves it through ContextCompat, while tintIcon hands its value
 * straight to BaseBrandingUtils.
 */
package com.lorvirio.alarmmobile.android.menu.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils

/**
 * A FeatureMenuItem that has a title, icon, and a tintable color for the icon
 */
open class FeatureMenuItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView),
    FeatureMenuItemView {

    private val icon: ImageView? = itemView.findViewById(R.id.menu_item_glyph)

    private val title: TextView? = itemView.findViewById(R.id.menu_item_title)

    init {
        // Forces the icon visible regardless of the layout's default.
        icon?.visibility = View.VISIBLE
    }

    override fun setText(str: String) {
        title?.text = str
    }

    override fun setTextColor(color: Int) {
        // With -1 the layout's own text colour stays; any other value must be a valid colour
        // resource id, or the lookup fails.
        if (color == -1) return

        title?.let {
            ContextCompat.getColor(it.context, color).let { color ->
                title.setTextColor(color)
            }
        }
    }

    override fun setIcon(iconRes: Int) {
        if (iconRes == -1) return

        icon?.setImageResource(iconRes)
    }

    override fun tintIcon(color: Int) {
        if (color == -1) return

        icon?.let {
            BaseBrandingUtils.setImageViewTint(icon, color)
        }
    }

    override fun setOnClickListener(function: (() -> Unit)?) {
        // A null function still sets a listener that does nothing, leaving the row clickable.
        itemView.setOnClickListener { function?.invoke() }
    }

    override fun setClickable(clickable: Boolean) {
        itemView.isClickable = clickable
    }

    override fun getView() = itemView
}
