/*
 * Binds a selectable list row from an ItemModel: the name, an optional icon, optional details
 * text, and a border and status icon derived from the selection and error flags. A full bind sets
 * every field. When RecyclerView supplies payloads, only the fields named inside them are rebound.
 * Taps call the model's optional onClicked with its id.
 */
package app.listitems

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.res.DrawableRes
import app.resources2.ColorResources
import app.resources2.DrawableResources
import compat.ContextColors
import app.ui.binding2.SelectableItemBinding
import app.ui.tintDrawableFromResource
import ui.item.ItemField
import ui.item.ItemModel

class ListItemViewHolder(
    private val listItemLayoutBinding: SelectableItemBinding,
) : RecyclerView.ViewHolder(listItemLayoutBinding.root) {

    private fun bindAll(item: ItemModel) {
        with(item) {
            bindName(name)
            bindIcon(item)
            bindDetails(details)
            bindBorder(item)
        }
    }

    fun bind(listItemModel: ItemModel, payloads: List<Any> = mutableListOf()) {
        // An empty payload list means a full rebind. For example, payloads [[NAME, ICON]] rebind
        // only the name and the icon.
        if (payloads.isEmpty()) bindAll(listItemModel) else bindPayloads(listItemModel, payloads)
        // The listener is reattached on every bind, including partial ones, so it always captures
        // the latest model.
        itemView.setOnClickListener { onItemClick(listItemModel, it) }
    }

    private fun onItemClick(item: ItemModel, view: View) {
        item.onClicked?.invoke(item.id)
    }

    // Each payload is expected to be a list of changed fields; anything else is ignored.
    private fun bindPayloads(item: ItemModel, payloads: List<Any>) {
        payloads.forEach { payload ->
            if (payload is List<*>) {
                payload.forEach { field -> bindPayload(field, item) }
            }
        }
    }

    private fun bindPayload(field: Any?, item: ItemModel) {
        // Unknown field values fall through to Unit and change nothing.
        when (field) {
            ItemField.BORDER_UI -> bindBorder(item)
            ItemField.NAME -> bindName(item.name)
            ItemField.ICON -> bindIcon(item)
            ItemField.DETAILS -> bindDetails(item.details)
            else -> Unit
        }
    }

    /**
     * A null resource id clears that layer. Each border state sets both layers, so no overlay from
     * an earlier state survives a rebind.
     */
    private fun applyOverlays(foregroundRes: Int?, backgroundRes: Int?) {
        with(listItemLayoutBinding.border) {
            foreground = foregroundRes?.let { ContextColors.getDrawable(context, it) }
            background = backgroundRes?.let { ContextColors.getDrawable(context, it) }
        }
    }

    private fun bindBorder(item: ItemModel) {
        // Selection is checked first, so a row that is both selected and in error shows the check
        // icon and the selected border.
        when {
            item.isSelected -> {
                bindStatusIcon(DrawableRes.icn_circle_check, ColorResources.adc_accent_blue)
                applyOverlays(null, DrawableResources.list_item_selected_rounded_border)
            }

            item.isError -> {
                bindStatusIcon(DrawableResources.icn_issue, ColorRes.adc_accent_red)
                applyOverlays(DrawableResources.list_item_rounded_fill, null)
            }

            else -> {
                // With neither flag set, the status icon is hidden and a plain rounded border is
                // drawn.
                bindStatusIcon()
                applyOverlays(null, DrawableResources.list_item_rounded_border)
            }
        }
    }

    private fun bindDetails(details: String?) {
        listItemLayoutBinding.details.apply {
            text = details
            // Only null hides the details; an empty string keeps the view visible.
            isVisible = details != null
        }
    }

    private fun bindIcon(item: ItemModel) {
        listItemLayoutBinding.icon.apply {
            // A null icon hides the view but leaves its previous image and tint in place.
            isVisible = item.icon != null
            item.icon?.let {
                setImageResource(it)
                tintDrawableFromResource(item.iconColor)
            }
        }
    }

    private fun bindName(name: String) {
        listItemLayoutBinding.name.text = name
    }

    private fun bindStatusIcon(
        imageResources: Int? = null,
        colorRes: Int = ColorResources.adc_accent_blue
    ) {
        listItemLayoutBinding.selectedIcon.apply {
            // With no image resource the status icon is hidden and colorRes is ignored.
            isVisible = imageResources != null
            imageResources?.let {
                setImageResource(it)
                tintDrawableFromResource(colorRes)
            }
        }
    }
}
