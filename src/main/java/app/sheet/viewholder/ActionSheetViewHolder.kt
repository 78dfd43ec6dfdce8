/*
 * Shows an action sheet made of a header container, an items list and a buttons list. setDelegates
 * must run before bind, because bind only submits lists to adapters that already exist. Each list
 * builds its adapter and layout manager only while it has no adapter, so later setDelegates calls
 * keep the first setup. bind submits the items and buttons, then renders the header once the
 * content container is laid out. Rendering swaps in the header view and pads the top of the items
 * list by the header's height.
 */
package app.sheet.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import app.device.animation.DeviceGlyphChangeAnimator
import app.search.actionsheet.Refreshable
import actionsheet.search.toViewProvider
import adapterdelegates.ActionSheetButtonDelegate
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration
import sheetbinding.ActionSheetBinding
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel.ItemLayout
import sheetresources.R
import compat.ContextColors
import ui.adapters.CompositeListAdapter

class ActionSheetViewHolder(
    private val binding: ActionSheetBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both adapters stay null until setupDelegates builds them, and bind and submitButtons skip a
     * null adapter.
     */
    private var contentAdapter: CompositeListAdapter? = null
    private var buttonsAdapter: CompositeListAdapter? = null

    private fun applyContentPadding(heightPx: Int) {
        binding.itemsList.setPadding(
            binding.itemsList.paddingLeft,
            heightPx,
            binding.itemsList.paddingRight,
            binding.itemsList.paddingBottom
        )
        // After the top padding changes, scrolling to the first item keeps it just below the
        // header.
        binding.itemsList.scrollToPosition(0)
    }

    private fun buildAdapter(delegates: List<AdapterDelegate<out Any, *>>): CompositeListAdapter {
        val builder = CompositeListAdapter.Builder()
        delegates.forEach { builder.addDelegate(it) }
        return builder.build()
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so one return type covers both layouts. The
     * grid's span count comes from the model.
     */
    private fun createLayoutManager(
        context: Context,
        itemLayout: ItemLayout,
    ): LinearLayoutManager {
        return when (itemLayout) {
            is ItemLayout.Linear -> LinearLayoutManager(context)
            is ItemLayout.Grid -> GridLayoutManager(context, itemLayout.spanCount)
        }
    }

    private fun setupDelegates(
        adapterDelegates: List<AdapterDelegate<out Any, *>>,
        shouldIgnoreButtonsSetup: Boolean,
        itemLayout: ItemLayout,
        customButtonDelegates: List<AdapterDelegate<out Any, *>>,
    ) {
        // With no content delegates, neither list is set up, so the buttons list is left untouched
        // as well.
        if (adapterDelegates.isEmpty()) {
            return
        }

        val list = binding.itemsList
        // The adapter check stops repeat calls from stacking a second divider decoration or
        // replacing a live adapter.
        if (list.adapter == null) {
            val context = list.context
            list.layoutManager = createLayoutManager(context, itemLayout)
            contentAdapter = buildAdapter(adapterDelegates)
            list.adapter = contentAdapter
            // setAnimationStartListener can only find this animator after this setup has run.
            list.itemAnimator = DeviceGlyphChangeAnimator()
            val dividerDrawable = ContextColors.getDrawable(
                binding.itemsList.context,
                R.drawable.action_sheet_line_divider
            )
            // When the divider drawable cannot be loaded, the list shows no dividers.
            if (dividerDrawable != null) {
                list.addItemDecoration(DividerDecoration(dividerDrawable))
            }
            list.visibility = View.VISIBLE
        }

        val buttons = binding.buttonsList
        // Hiding the list does not clear a buttons adapter built by an earlier call.
        if (shouldIgnoreButtonsSetup) {
            buttons.visibility = View.GONE
        } else {
            if (buttons.adapter == null) {
                buttons.layoutManager =
                    LinearLayoutManager(buttons.context)
                buttonsAdapter = buildAdapter(
                    customButtonDelegates + listOf(ActionSheetButtonDelegate())
                )
                buttons.adapter = buttonsAdapter
                // Setting no item animator turns off change animations for buttons.
                buttons.itemAnimator = null
            }
        }
    }

    fun bind(actionSheetModel: ActionSheetModel) {
        // Local copies of the mutable properties let Kotlin smart-cast them to non-null.
        val contentAdapter = contentAdapter
        if (contentAdapter != null) {
            val itemModels = actionSheetModel.items
            contentAdapter.submitList(itemModels)
        }
        val buttonsAdapter = buttonsAdapter
        if (buttonsAdapter != null) {
            val buttonModels = actionSheetModel.buttons
            buttonsAdapter.submitList(buttonModels)
        }
        // The header view is rendered only once the content has been laid out.
        val contentContainer = binding.content
        // When the container is laid out with no pending layout, the header is rendered now.
        // Otherwise each call adds a one-shot listener that renders its own model on the next
        // layout.
        if (contentContainer.isLaidOut && !contentContainer.isLayoutRequested) {
            renderActionSheet(actionSheetModel)
        } else {
            contentContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first, so it renders the header only once.
                    view.removeOnLayoutChangeListener(this)
                    renderActionSheet(actionSheetModel)
                }
            })
        }
    }

    fun setDelegates(
        adapterDelegates: List<AdapterDelegate<out Any, *>>,
        shouldIgnoreButtonsSetup: Boolean,
        itemLayout: ItemLayout,
        customButtonDelegates: List<AdapterDelegate<out Any, *>>,
    ) {
        setupDelegates(adapterDelegates, shouldIgnoreButtonsSetup, itemLayout, customButtonDelegates)
    }

    fun setAnimationStartListener(actionSheetAnimationStartListener: Refreshable) {
        // The safe cast yields null when the list has another animator or none, and then no
        // listener is set.
        val animator = binding.itemsList.itemAnimator as? DeviceGlyphChangeAnimator
        animator?.setListener(actionSheetAnimationStartListener)
    }

    fun submitButtons(actionSheetButtons: List<ActionSheetButton>) {
        buttonsAdapter?.submitList(actionSheetButtons)
    }

    private fun renderActionSheet(actionSheetModel: ActionSheetModel) {
        val buttonActionSheetIntent = actionSheetModel.headerType
        val viewProvider = buttonActionSheetIntent.toViewProvider()
        // When a header type has no view provider, or the provider returns no view, the current
        // header and padding stay as they are.
        if (viewProvider != null) {
            val createdView = viewProvider.createView(
                actionSheetModel,
                binding,
                contentAdapter
            )
            if (createdView != null) {
                binding.headerContainer.removeAllViews()
                binding.headerContainer.addView(createdView)
                val context = binding.content.context
                // The header's landscape height is used as the list's top padding.
                val landscapeHeight = viewProvider.getLandscapeHeight(context)
                applyContentPadding(landscapeHeight)
            }
        }
    }
}
