/*
 * Binds any dashboard card item that is both a CardItem and a Presentable and carries an add or
 * remove button. bindViews finds the button frame and icon, and bindPresentable fills them: the
 * icon comes from priority, clicks pass the item to its behavior, and the accessibility text
 * depends on whether the behavior is an add or a remove callback. Because the views are lateinit,
 * bindViews must come before bindPresentable or setIcon.
 */
package app.dashboard.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.dashboard.edit.EditDashboardAddTileCallback
import app.dashboard.edit.EditDashboardRemoveTileCallback
import app.resources2.StringResources
import app.resources2.ViewIds
import app.ui.addAccessibilityAction
import app.ui.card.CardItem
import app.ui.card.Presentable
import app.util3.DataConsumer
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment

internal class GenericActionViewHolder<P>(itemView: View) :
    AdtDashboardFragment.DevicePresentableViewHolder<P>(itemView) where P : CardItem<*>, P : Presentable {

    private lateinit var actionFrame: FrameLayout
    private lateinit var actionIcon: ImageView

    override fun bindViews(itemView: View) {
        super.bindViews(itemView)
        actionFrame = itemView.findViewById(ViewIds.adt_frame_add_and_remove)
        actionIcon = itemView.findViewById(ViewIds.adt_image_add_and_remove)
    }

    override fun bindPresentable(itemPresentable: P) {
        super.bindPresentable(itemPresentable)

        actionIcon.setImageResource(itemPresentable.priority)
        actionFrame.setOnClickListener { onActionClick(itemPresentable, it) }

        // The description is formatted with the item title. A behavior of any other type gets no
        // description or action hint from this method.
        if(itemPresentable.behavior is EditDashboardAddTileCallback) {
            actionIcon.contentDescription = itemView.context.getString(StringResources.accessibility_add_device, itemPresentable.title)
            val hint = itemView.context.getString(StringResources.accessibility_add)
            actionIcon.addAccessibilityAction(hint)
        } else if (itemPresentable.behavior is EditDashboardRemoveTileCallback) {
            actionIcon.contentDescription = itemView.context.getString(StringResources.accessibility_remove_device, itemPresentable.title)
            val hint = itemView.context.getString(StringResources.accessibility_remove)
            actionIcon.addAccessibilityAction(hint)
        }
    }

    /**
     * The behavior is cast to a consumer of P so that the bound item itself can be passed to it,
     * and the clicked view is unused.
     */
    private fun onActionClick(presentable: P, view: View) {
        @Suppress("UNCHECKED_CAST")
        (presentable.behavior as DataConsumer<P>).accept(presentable)
    }

    /**
     * Overrides the priority icon until bindPresentable runs again.
     */
    fun setIcon(drawableId: Int) {
        actionIcon.setImageResource(drawableId)
    }
}
