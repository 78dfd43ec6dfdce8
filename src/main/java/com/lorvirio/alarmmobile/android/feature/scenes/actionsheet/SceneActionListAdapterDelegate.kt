/*
 * Renders ActionSet models as rows in a delegated RecyclerView adapter, and each row holds a
 * single body view built by ActionsUtils. The delegate inflates the binding, hands each model to
 * its view holder, and tells list diffing how to match and compare items.
 */
package com.lorvirio.alarmmobile.android.feature.scenes.actionsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.adapter.delegate.AdapterDelegate
import app.ui.binding2.ScenesActionSheetListBinding
import com.lorvirio.alarmmobile.android.util.ActionsUtils
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet

class SceneActionListAdapterDelegate :
        AdapterDelegate<ActionSet, SceneActionListAdapterDelegate.SceneActionListViewHolder>(ActionSet::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ScenesActionSheetListBinding.inflate(inflater, parent, false)
        return SceneActionListViewHolder(binding)
    }

    override fun bind(model: ActionSet, viewHolder: SceneActionListViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Items count as the same entry when their action set IDs match, even if other fields differ.
     * areContentsTheSame then uses equals to decide whether a rebind is needed.
     */
    override fun areItemsTheSame(oldItem: ActionSet, newItem: ActionSet) =
            oldItem.actionSetId == newItem.actionSetId

    override fun areContentsTheSame(oldItem: ActionSet, newItem: ActionSet) = oldItem == newItem

    inner class SceneActionListViewHolder(
            private val scenesActionSheetListBinding: ScenesActionSheetListBinding
    ) : RecyclerView.ViewHolder(scenesActionSheetListBinding.root) {

        /**
         * Builds a fresh body view on every bind and clears the container first, so a recycled
         * holder never shows the previous set's view next to the new one.
         */
        fun bind(actionSet: ActionSet) = with(scenesActionSheetListBinding) {
            ActionsUtils.getCustomActionSetDialogBodyView(
                    actionSet,
                    root.context
            ).apply {
                layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                )
            }.run {
                scenesActionSheetList.removeAllViews()
                scenesActionSheetList.addView(this)
            }
        }
    }
}
