/*
 * Renders ScenePresentable models as icon tiles in a delegated RecyclerView adapter. The delegate
 * inflates the icon binding, and each holder sets the glyph image, its tint and the scene name
 * from the presentable.
 */
package com.lorvirio.alarmmobile.android.feature.scenes.actionsheet

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.databinding.ScenesActionSheetIconBinding
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable.ScenePresentable

class SceneIconAdapterDelegate :
        AdapterDelegate<ScenePresentable, SceneIconAdapterDelegate.SceneIconViewHolder>(ScenePresentable::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ScenesActionSheetIconBinding.inflate(inflater, parent, false)
        return SceneIconViewHolder(binding)
    }

    override fun bind(model: ScenePresentable, viewHolder: SceneIconViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity is the ID of the wrapped action set, so a scene whose name or color changes is
     * still the same item. The equals check on the presentable decides whether it rebinds.
     */
    override fun areItemsTheSame(oldItem: ScenePresentable, newItem: ScenePresentable) =
            oldItem.actionSet.actionSetId == newItem.actionSet.actionSetId

    override fun areContentsTheSame(oldItem: ScenePresentable, newItem: ScenePresentable) = oldItem == newItem

    inner class SceneIconViewHolder(
            private val scenesActionSheetIconBinding: ScenesActionSheetIconBinding
    ) : RecyclerView.ViewHolder(scenesActionSheetIconBinding.root) {

        fun bind(presentable: ScenePresentable) {
            bindIconView(presentable)
        }

        private fun bindIconView(presentable: ScenePresentable) = with(scenesActionSheetIconBinding) {
            sceneGlyph.setImageResource(presentable.sceneImageId)
            // The tint color is resolved through the row's context and applied as a color filter
            // over the image set on the line above.
            sceneGlyph.setColorFilter(presentable.getSceneColor(root.context))
            sceneName.text = presentable.primaryText
        }
    }
}
