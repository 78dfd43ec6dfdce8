/*
 * Shows a section header tile on the dashboard: the item's text, announced as a heading for
 * accessibility, plus a separator the item can hide. It reports no clickable view and is never
 * clickable.
 */
package app.dashboard.viewholders

import android.view.View
import android.widget.TextView
import app.grid.TextSeparatorItem
import app.resources2.StringResources
import app.resources2.ViewIds
import app.ui.setAccessibilityRole
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment

class TextHeaderViewHolder(
    itemView: View
) : AdtDashboardFragment.TileViewHolder<TextSeparatorItem>(itemView){

    /**
     * Both views are looked up once when the holder is constructed, so they are ready before any
     * bind.
     */
    private val text: TextView = itemView.findViewById(ViewIds.adt_edit_dashboard_text_container)
    private val separator: View = itemView.findViewById(ViewIds.separator)

    override fun bindPresentable(itemPresentable: TextSeparatorItem) {
        super.bindPresentable(itemPresentable)

        text.setText(itemPresentable.getText())
        text.setAccessibilityRole(itemView.resources.getString(StringResources.accessibility_role_heading))
        // GONE rather than INVISIBLE, so a hidden separator takes no layout space.
        separator.visibility = if(itemPresentable.isShowSeparator()) View.VISIBLE else View.GONE
    }

    override fun getClickableViewId() = 0

    override fun isClickable() = false
}
