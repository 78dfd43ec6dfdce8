/*
 * Binds a text dashboard tile for a rule card item that carries an add or remove button, reaching
 * its views through a generated view binding. bindViews creates the binding, and bindPresentable
 * uses it to set the icon from priority, route clicks to the item's behavior and pick
 * accessibility text by the behavior's type. The binding is lateinit, so bindViews has to run
 * before bindPresentable or setIcon.
 */
package app.dashboard.viewholders

import android.view.View
import app.dashboard.edit.EditDashboardAddTileCallback
import app.dashboard.edit.EditDashboardRemoveTileCallback
import app.dashboard.items.BaaRuleCardItem
import app.resources2.StringResources
import app.ui.addAccessibilityAction
import app.ui.binding2.AdtFrameBinding
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment

internal class BindingActionViewHolder(itemView: View) :
    AdtDashboardFragment.TextTileViewHolder(itemView) {

    private lateinit var viewBinding: AdtFrameBinding

    override fun bindPresentable(itemPresentable: BaaRuleCardItem) {
        super.bindPresentable(itemPresentable)

        viewBinding.adtFrameAddAndRemove.setOnClickListener { onActionClick(itemPresentable, it) }

        val imageAddAndRemove = viewBinding.adtImageAddAndRemove
        imageAddAndRemove.setImageResource(itemPresentable.priority)

        // Add and remove callbacks each get their own description, which is formatted with the
        // item title, and their own action hint. Other behaviors leave the icon's accessibility
        // text unchanged.
        if (itemPresentable.behavior is EditDashboardAddTileCallback) {
            imageAddAndRemove.contentDescription = itemView.context.getString(StringResources.accessibility_add_device, itemPresentable.title)
            val hint = itemView.context.getString(StringResources.accessibility_add)
            imageAddAndRemove.addAccessibilityAction(hint)
        } else if (itemPresentable.behavior is EditDashboardRemoveTileCallback) {
            imageAddAndRemove.contentDescription = itemView.context.getString(StringResources.accessibility_remove_device, itemPresentable.title)
            val hint = itemView.context.getString(StringResources.accessibility_remove)
            imageAddAndRemove.addAccessibilityAction(hint)
        }
    }

    override fun bindViews(itemView: View) {
        super.bindViews(itemView)

        // The binding is attached to the existing item view, so no new views are inflated here.
        viewBinding = AdtFrameBinding.bind(itemView)
    }

    private fun onActionClick(presentable: BaaRuleCardItem, view: View) {
        presentable.behavior.accept(presentable)
    }

    /**
     * Replaces the icon set from priority until the next bind.
     */
    fun setIcon(drawableId: Int) {
        viewBinding.adtImageAddAndRemove.setImageResource(drawableId)
    }
}
