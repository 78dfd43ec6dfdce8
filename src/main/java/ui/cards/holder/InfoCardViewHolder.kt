/*
 * Binds a section header card: a title and an optional info icon whose image and tint come from
 * the header's action. Taps on the icon go to that action's handler.
 */
package ui.cards.holder

import android.view.View
import android.widget.ImageView
import app.ui.binding2.InfoCardBinding
import app.ui.tintDrawableFromResource
import app.wifi.provision.WifiNetworkSectionItem.Header as HeaderItem
import app.wifi.provision.WifiNetworkSectionItem.Header.Action as HeaderAction

class InfoCardViewHolder(
    private val binding: InfoCardBinding
) : BaseCardViewHolder<HeaderItem>(binding.root, binding.root) {

    private var clickAction: (() -> Unit)? = null

    init {
        binding.infoIcon.setOnClickListener { clickAction?.invoke() }
    }

    fun bind(item: HeaderItem) {
        // This is assigned on every bind, including to null, so a recycled holder never fires an
        // earlier header's action.
        clickAction = item.action?.onClicked

        with(binding) {
            title.setText(item.titleResId)
            infoIcon.bindInfoIcon(item.action)
        }
    }

    private fun ImageView.bindInfoIcon(action: HeaderAction?) {
        // The icon shows only when there is an action with a non-null icon id. In the else branch
        // both are known to be non-null.
        when (action?.actionIconResId) {
            null -> this.visibility = View.GONE
            else -> {
                this.visibility = View.VISIBLE
                this.setImageResource(action.actionIconResId)
                this.tintDrawableFromResource(action.actionIconColor)
            }
        }
    }
}
