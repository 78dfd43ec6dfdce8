/*
 * Binds a thermostat dashboard tile that carries an add or remove button. bindViews looks up the
 * button frame and icon. bindPresentable then fills them from the item: the icon comes from
 * priority, a click hands the item to its behavior, and the accessibility text is chosen by the
 * behavior's type. bindViews must run before bindPresentable or setIcon, because both use the
 * lateinit views.
 */
package app.dashboard.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.dashboard.edit.EditDashboardAddTileCallback
import app.dashboard.edit.EditDashboardRemoveTileCallback
import app.dashboard.items.ThermostatItemEntry
import app.resources2.StringResources
import app.resources2.ViewIds
import app.ui.addAccessibilityAction
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.fragment.AdtDashboardFragment

internal class ActionViewHolder(itemView: View) :
    AdtDashboardFragment.ThermostatTileViewHolder(itemView) {

    private lateinit var actionFrame: FrameLayout
    private lateinit var actionIcon: ImageView

    override fun bindPresentable(itemPresentable: ThermostatItemEntry) {
        super.bindPresentable(itemPresentable)

        actionIcon.setImageResource(itemPresentable.priority)
        actionFrame.setOnClickListener { onActionClick(itemPresentable, it) }

        // Only add or remove callbacks set a content description and a spoken action hint. Any
        // other behavior leaves the icon's description and actions as they were.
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

    override fun bindViews(itemView: View) {
        super.bindViews(itemView)
        actionFrame = itemView.findViewById(ViewIds.adt_frame_add_and_remove)
        actionIcon = itemView.findViewById(ViewIds.adt_image_add_and_remove)
    }


    /**
     * The clicked view is ignored, and the behavior receives the bound item.
     */
    private fun onActionClick(presentable: ThermostatItemEntry, view: View) {
        presentable.behavior.accept(presentable)
    }

    /**
     * Replaces the icon set from priority, which holds until the next bindPresentable.
     */
    fun setIcon(drawableId: Int) {
        actionIcon.setImageResource(drawableId)
    }
}
