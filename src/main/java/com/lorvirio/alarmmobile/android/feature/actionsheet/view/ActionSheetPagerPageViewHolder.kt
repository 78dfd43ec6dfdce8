/*
 * Builds and refreshes one page of the action sheet. setup has to run first, because it creates
 * both adapters and installs the flip animator. Until then, render, updateButtons and
 * updateAnimationStartListener reach null or absent objects and do nothing. The item list uses the
 * caller's delegates with a divider and ActionSheetFlipAnimator. The button list uses only
 * ActionSheetButtonAdapterDelegate and has no item animator.
 */
package com.lorvirio.alarmmobile.android.feature.actionsheet.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import app.adapter.delegate.AdapterDelegate
import ui.adapters.CompositeListAdapter
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration
import com.lorvirio.alarmmobile.android.databinding.BaseActionSheetPageBinding
import com.lorvirio.alarmmobile.android.feature.actionsheet.ActionSheetFlipAnimator
import com.lorvirio.alarmmobile.android.feature.actionsheet.listener.OnActionSheetAnimationStartListener
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButtonModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel

/**
 * Hosts one action sheet page. The item list and the button list each get their own
 * CompositeListAdapter.
 */
class ActionSheetPagerPageViewHolder(
    private val baseActionSheetContentBinding: BaseActionSheetPageBinding
) : RecyclerView.ViewHolder(baseActionSheetContentBinding.root) {

    /**
     * Both adapters stay null until setRecyclerView builds them, and the safe calls on them turn
     * early updates into silent no-ops.
     */
    private var buttonsAdapter: CompositeListAdapter? = null
    private var compositeAdapter: CompositeListAdapter? = null

    fun setup(
        adapterDelegates: List<AdapterDelegate<out Any, *>>
    ) {
        setRecyclerView(adapterDelegates)
    }

    fun render(actionSheetModel: ActionSheetModel) {
        compositeAdapter?.submitList(actionSheetModel.actionSheetItems)
        buttonsAdapter?.submitList(actionSheetModel.actionSheetButtons)
    }

    private fun setRecyclerView(itemAdapters: List<AdapterDelegate<out Any, *>>) {
        // With no item delegates, neither list is built, so the buttons stay unbound too and later
        // render calls change nothing.
        if (itemAdapters.isEmpty()) {
            return
        }

        baseActionSheetContentBinding.recyclerView.apply {
            // The adapter check lets setup run again on a recycled holder without rebuilding. The
            // first set of delegates stays in place.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(context)
                compositeAdapter = createAdapter(itemAdapters)
                adapter = compositeAdapter
                itemAnimator = ActionSheetFlipAnimator()
                // If the divider drawable cannot be resolved, the list is shown without dividers
                // instead of failing.
                ContextCompat.getDrawable(
                    context,
                    R.drawable.action_sheet_line_divider
                )?.let {
                    addItemDecoration(DividerDecoration(it))
                }

                visibility = View.VISIBLE
            }
        }

        baseActionSheetContentBinding.buttons.apply {
            // Because apply is inline, this return exits setRecyclerView itself, not just the
            // block, so anything added after this block would be skipped on a second setup.
            if (adapter != null) {
                return
            }

            layoutManager = LinearLayoutManager(context)
            buttonsAdapter = createAdapter(
                listOf(ActionSheetButtonAdapterDelegate())
            )
            adapter = buttonsAdapter
            // A null animator means new button lists replace rows without change animations.
            itemAnimator = null
        }
    }

    /**
     * Delegates are registered in list order on a fresh builder, so every call yields a separate
     * adapter instance.
     */
    private fun createAdapter(adapterDelegates: List<AdapterDelegate<out Any, *>>): CompositeListAdapter {
        val compositeAdapterBuilder = CompositeListAdapter.Builder()
        adapterDelegates.forEach { adapter ->
            compositeAdapterBuilder.addDelegate(adapter)
        }

        return compositeAdapterBuilder.build()
    }

    /**
     * Replaces only the button list and leaves the page's items as they are.
     */
    fun updateButtons(actionSheetButtons: List<ActionSheetButtonModel>) {
        buttonsAdapter?.submitList(actionSheetButtons)
    }

    /**
     * Has an effect only while the item list uses an ActionSheetFlipAnimator, which only setup
     * installs. A null listener is passed straight through.
     */
    fun updateAnimationStartListener(listener: OnActionSheetAnimationStartListener?) {
        (baseActionSheetContentBinding.recyclerView.itemAnimator as? ActionSheetFlipAnimator)?.setActionSheetAnimationStartListener(
            listener
        )
    }
}
