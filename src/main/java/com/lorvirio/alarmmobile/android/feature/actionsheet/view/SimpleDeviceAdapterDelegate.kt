/*
 * Displays ActionSheetSimpleDeviceModel entries as SimpleDeviceView rows in an action sheet list.
 * createViewHolder builds the view in code, with a style chosen from the screen orientation and a
 * small-device resource flag. bind then hands each model to DeviceViewHolder, which sizes and pads
 * the view and attaches a DevicePresentableStateAdapter for the model's presentable. Diffing
 * treats rows with the same presentable id as one item and rebinds them when the models differ by
 * equals.
 */
package com.lorvirio.alarmmobile.android.feature.actionsheet.view

import android.content.res.Configuration
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetSimpleDeviceModel
import com.lorvirio.alarmmobile.commonui.view.DividerDecoration.DividerExempt
import com.lorvirio.alarmmobile.android.util.ScreenUtils
import com.lorvirio.alarmmobile.android.view.DevicePresentableStateAdapter
import com.lorvirio.alarmmobile.android.view.SimpleDeviceView
import com.lorvirio.alarmmobile.android.view.SimpleDeviceView.ViewStyle

class SimpleDeviceAdapterDelegate :
    AdapterDelegate<ActionSheetSimpleDeviceModel, SimpleDeviceAdapterDelegate.DeviceViewHolder>(
        ActionSheetSimpleDeviceModel::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val resources = parent.resources
        // The style is fixed when the holder is created, so a recycled view keeps the style chosen
        // for the configuration at that time.
        val simpleDeviceView = SimpleDeviceView(context, getViewStyle(resources))
        return DeviceViewHolder(simpleDeviceView)
    }

    override fun bind(
        model: ActionSheetSimpleDeviceModel,
        viewHolder: DeviceViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(
        oldItem: ActionSheetSimpleDeviceModel,
        newItem: ActionSheetSimpleDeviceModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: ActionSheetSimpleDeviceModel,
        newItem: ActionSheetSimpleDeviceModel
    ): Boolean {
        // Matching on presentable id lets a device whose state changed be updated in place instead
        // of being removed and reinserted.
        return oldItem.presentable.id == newItem.presentable.id
    }

    private fun getViewStyle(resources: Resources): ViewStyle {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val isSmallDevice = resources.getBoolean(R.bool.action_sheet_small_device)
        // Example: portrait with the flag false gives FEATURE_SCREEN. Landscape, or a small device
        // in either orientation, gives CARD.
        return if (isPortrait && !isSmallDevice) ViewStyle.FEATURE_SCREEN else ViewStyle.CARD
    }

    inner class DeviceViewHolder(private val simpleDeviceView: SimpleDeviceView) :
        RecyclerView.ViewHolder(simpleDeviceView), DividerExempt {

        fun bind(item: ActionSheetSimpleDeviceModel) {
            simpleDeviceView.apply {
                disableTalkbackDescription()
                // The view is built in code rather than inflated into the parent, so its layout
                // params are set here to span the list width and wrap its height.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                // Vertical padding is 32dp in portrait and 16dp otherwise, converted to pixels.
                // Horizontal padding is zero.
                val padding = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ScreenUtils.dpToPixels(32f)
                } else {
                    ScreenUtils.dpToPixels(16f)
                }
                setPadding(0, padding, 0, padding)

                // A fresh state adapter is built on each bind, tying the recycled view to the new
                // model's presentable. updateView is then called after setAdapter to apply that
                // state.
                val adapter = DevicePresentableStateAdapter(simpleDeviceView, item.presentable)
                setAdapter(adapter)
                adapter.updateView()
            }
        }
    }

    companion object
}
