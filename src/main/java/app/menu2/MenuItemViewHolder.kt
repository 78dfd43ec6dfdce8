/*
 * RecyclerView holder that implements MenuItemView by looking up an optional glyph and an optional
 * title in the row and forwarding each setter to them. Either child may be missing from the
 * layout, so every setter skips a missing view. For the icon, icon colour and title colour
 * setters, -1 means leave the current value unchanged.
 */
package app.menu2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds
import app.util4.setDrawableTint
import androidx.core.content.ContextCompat

open class MenuItemViewHolder(view: View) : RecyclerView.ViewHolder(view), MenuItemView {

    private val glyphView: ImageView? =
            view.findViewById(ViewIds.menu_item_glyph)

    private val titleView: TextView? =
            view.findViewById(ViewIds.menu_item_title)

    init {
        glyphView?.visibility = View.VISIBLE
    }

    override fun setIconColor(color: Int) {
        // -1 means no tint is applied, so the glyph keeps whatever tint it had.
        if (color != -1 && glyphView != null) {
            glyphView.setDrawableTint(color)
        }
    }

    override fun setTitle(title: String) {
        titleView?.text = title
    }

    override fun setOnClick(action: (() -> Unit)?) {
        // The listener is installed even for a null action, so the row stays clickable but does
        // nothing when tapped.
        itemView.setOnClickListener { action?.invoke() }
    }

    override fun setTitleColor(colorRes: Int) {
        if (colorRes != -1 && titleView != null) {
            // colorRes is a colour resource id resolved against the title's context, whereas
            // setIconColor takes a ready colour value.
            val color = ContextCompat.getColor(titleView.context, colorRes)
            titleView.setTextColor(color)
        }
    }

    override fun setClickable(clickable: Boolean) {
        itemView.isClickable = clickable
    }

    override fun getView(): View {
        return itemView
    }

    override fun setIcon(iconRes: Int) {
        if (iconRes != -1) {
            glyphView?.setImageResource(iconRes)
        }
    }
}
