/*
 * Hands the whole item view to the item's own onBind callback; corners are shaped only when that
 * view is a MaterialCardView, and vertical padding is never added.
 */
package app.obvilia

import android.view.View
import app.recycler2.SettingsItem
import com.google.android.material.card.MaterialCardView

class CustomCardHolder(itemView: View) :
    BaseCardHolder<SettingsItem.Custom>(itemView, itemView as? MaterialCardView) {

    override fun shouldApplyPadding(): Boolean = false

    fun bind(item: SettingsItem.Custom) {
        item.onBind.invoke(itemView)
    }

}
