/*
 * Shows a fixed two-row list of Light Guard option titles for one device, and tapping a row opens
 * an Ember web view for the matching screen with that device's id. The fragment builds an
 * ItemAdapter from two string resources. The adapter maps each row's position to a ScreenId in
 * dispatchItemClick, so the order of the titles and the order of the branches there must stay in
 * step. ItemViewHolder only sets a row's title and hands its clicks back to the adapter.
 */
package com.lorvirio.alarmmobile.android.feature.video.settings.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.LightguardHubItemBinding
import app.ui.binding2.LightguardSettingsHubFragmentBinding
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import commonres.R as CommonR
import app.screen2.ScreenId

/**
 * Hub screen that lists Light Guard settings options.
 */
class LightGuardSettingsHubFragment(
    private val deviceId: Int
) : AlarmFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no reference to a
     * destroyed view hierarchy.
     */
    private var binding: LightguardSettingsHubFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        val binding = LightguardSettingsHubFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false)
        with(binding.recyclerView) {
            // Position 0 is the motion title and position 1 is the activation rules title;
            // dispatchItemClick depends on this order.
            adapter = ItemAdapter(
                items = listOf(
                    getString(R.string.light_guard_settings_motion_title),
                    getString(R.string.light_guard_settings_activation_rules_title)
                ),
                deviceId = deviceId
            )
            layoutManager = LinearLayoutManager(context)
            // Draws a divider between the vertically stacked rows.
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Inner so that openWebView can call the enclosing fragment's openFragment.
     */
    inner class ItemAdapter(
        private val items: List<String>,
        private val deviceId: Int
    ) : RecyclerView.Adapter<ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.lightguard_settings_hub_item, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // The click lambda captures the position given at bind time; the list never changes
            // after construction, so that position keeps matching its title.
            holder.bind(items[position]) { dispatchItemClick(position) }
        }

        override fun getItemCount(): Int = items.size

        private fun dispatchItemClick(position: Int) {
            // Any other position does nothing, so a third title needs its own branch here.
            when (position) {
                0 -> openWebView(ScreenId.LIGHT_GUARD_MOTION_DETECTION_SETTINGS, deviceId = deviceId)
                1 -> openWebView(ScreenId.LIGHT_GUARD_TRIGGER_SETTINGS, deviceId = deviceId)
            }
        }
        private fun openWebView( webViewItemEnum: ScreenId, deviceId: Int) {
            // Passes the screen's value, an empty title resource and the device id as its decimal
            // string, e.g. device 42 becomes "42".
            openFragment(EmberWebViewFragment.newInstanceWithTitle(webViewItemEnum.value, CommonR.string.empty_string, deviceId.toString(), true, ""), true)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per holder and reused each time the holder is rebound.
         */
        private val binding = LightguardHubItemBinding.bind(itemView)

        fun bind(title: String, onItemClicked: () -> Unit) {
            binding.title.text = title
            // Setting a listener replaces the one left by an earlier bind of a recycled holder.
            binding.root.setOnClickListener { onItemClicked() }
        }
    }
}
