/*
 * Builds the debug menu list from the DebugFeatureFlags items and tracks which settings changed
 * while the screen was open. On first creation it snapshots the current value of each toggle and
 * radio item. After recreation it restores those snapshots, the dropdown clear-session choices and
 * the dropdown expanded states from the Bundle filled by onSaveInstanceState.
 * anyRequiresClearSession and onBackPressed compare live values against the snapshot, so
 * onSaveInstanceState must run before recreation or those comparisons lose their baseline.
 */
package com.lorvirio.alarmmobile.android.debug

import android.os.Bundle

import com.lorvirio.alarmmobile.android.R
import ui.adapters.CompositeListAdapter
import com.lorvirio.alarmmobile.android.debug.button.DebugFeatureButtonAdapterDelegate
import com.lorvirio.alarmmobile.android.debug.button.DebugFeatureButtonItem
import com.lorvirio.alarmmobile.android.debug.dropdown.DebugDropDownAdapterDelegate
import com.lorvirio.alarmmobile.android.debug.dropdown.DebugFeatureDropDownItem
import com.lorvirio.alarmmobile.android.debug.dropdown.DebugFeatureItemDropdownExpandedListener
import com.lorvirio.alarmmobile.android.debug.pagedescription.PageDescriptionAdapterDelegate
import com.lorvirio.alarmmobile.android.debug.pagedescription.PageDescriptionModel
import com.lorvirio.alarmmobile.android.debug.radiobutton.DebugFeatureRadioItem
import com.lorvirio.alarmmobile.android.debug.radiobutton.DebugRadioButtonAdapterDelegate
import com.lorvirio.alarmmobile.android.debug.toggle.DebugFeatureToggleItem
import com.lorvirio.alarmmobile.android.debug.toggle.DebugToggleAdapterDelegate
import com.lorvirio.alarmmobile.android.debug.toggle.SharedPreferenceToggleAdapterDelegate
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * An adapter to handle binding data to the Debug menu
 * It shows the feature toggles (DebugFeatureToggleItem), dropdowns (DebugFeatureDropDownItem),
 * radio items (DebugFeatureRadioItem) and buttons (DebugFeatureButtonItem) provided by DebugFeatureFlags.
 */
class DebugFeatureItemAdapter : DebugFeatureItemDropdownExpandedListener {

    companion object {
        private const val INITIAL_VALUES_KEY = "InitialValues"
        private const val INITIAL_RADIO_VALUES_KEY = "InitialRadioValues"
        private const val CLEAR_SESSION_VALUES_KEY = "DropDownClearSessionValues"
        private const val FEATURE_DROP_DOWN_EXPANDED_CACHE = "FEATURE_DROP_DOWN_EXPANDED_CACHE"
    }

    /**
     * Fetched once, so the same item instances are snapshotted, displayed and compared later.
     */
    private val featureToggleItemList = DebugFeatureFlags.getFeatureToggleItems()
    // Stores the initial values of each feature to determine if the setting was changed by the user.
    // Maps the feature name to the initial value.
    private var initialToggleValues: HashMap<String, Boolean>

    /**
     * This exact map instance is handed to DebugDropDownAdapterDelegate and also written to the
     * Bundle.
     */
    private val featureDropDownExpandedCache: HashMap<String, Boolean> = HashMap()
    private val featureDropDownItemList = DebugFeatureFlags.getFeatureDropDownItems()

    private val featureRadioItemList = DebugFeatureFlags.getFeatureRadioItems()
    // Stores the initial values of each feature to determine if the setting was changed by the user.
    // Maps the feature name to the initial value.
    private var initialRadioValues: HashMap<String, String>

    private val featureButtonItemList = DebugFeatureFlags.getFeatureButtonItems()

    val adapter: CompositeListAdapter

    constructor(savedInstanceState: Bundle?) {
        // The restore branch needs all four keys written by onSaveInstanceState; a missing entry
        // makes its cast fail.
        if (savedInstanceState == null) {
            // Store the initial values so that we can detect when something was changed.
            initialToggleValues = hashMapOf(*featureToggleItemList.map { Pair(it.featureName, it.readFunc()) }.toTypedArray())
            initialRadioValues = hashMapOf(*featureRadioItemList.map { Pair(it.featureName, it.readFunc()) }.toTypedArray())
            featureDropDownItemList.map { it.featureName to it.shouldClearSession }.toMap()
        } else {
            // Rebuild the state based on values saved to the Bundle so that we can detect if any
            // feature flag values were changed after the restore.
            initialToggleValues = (savedInstanceState.getSerializable(INITIAL_VALUES_KEY) as HashMap<*, *>)
                .filter { it.key is String && it.value is Boolean }
                .map { it.key as String to it.value as Boolean }
                .toMap(HashMap())

            // Entries whose key or value is not a String are dropped instead of failing the cast.
            initialRadioValues = (savedInstanceState.getSerializable(INITIAL_RADIO_VALUES_KEY) as HashMap<*, *>)
                .filter { it.key is String && it.value is String }
                .map { it.key as String to it.value as String }
                .toMap(HashMap())

            val clearValuesMap = (savedInstanceState.getSerializable(CLEAR_SESSION_VALUES_KEY) as HashMap<*, *>)
                .filter { it.key is String && it.value is Boolean }
                .map { it.key as String to it.value as Boolean }
                .toMap(HashMap())

            featureDropDownItemList.forEach {
                // A dropdown missing from the saved map restarts with shouldClearSession set to
                // false.
                it.shouldClearSession = clearValuesMap[it.featureName] ?: false
            }

            (savedInstanceState.getSerializable(FEATURE_DROP_DOWN_EXPANDED_CACHE) as HashMap<*, *>)
                .filter { it.key is String && it.value is Boolean }
                .map { it.key as String to it.value as Boolean }
                .toMap(HashMap()).let { featureDropDownExpandedCache.putAll(it) }
        }

        // The dropdown delegate receives this adapter as its expansion listener along with the
        // shared expanded-state cache.
        adapter = CompositeListAdapter.Builder()
                .addDelegate(PageDescriptionAdapterDelegate())
                .addDelegate(DebugToggleAdapterDelegate(DebugFeatureToggleItem::class.java))
                .addDelegate(SharedPreferenceToggleAdapterDelegate())
                .addDelegate(DebugDropDownAdapterDelegate(this, featureDropDownExpandedCache))
                .addDelegate(DebugRadioButtonAdapterDelegate())
                .addDelegate(DebugFeatureButtonAdapterDelegate())
                .build()

        // The page description comes first, followed by toggles, dropdowns, radio items and
        // buttons, in that order.
        val items =  mutableListOf<Any>(
            PageDescriptionModel(R.string.developer_settings_title, R.string.developer_settings_description)
        )
        items.addAll(featureToggleItemList)
        items.addAll(featureDropDownItemList)
        items.addAll(featureRadioItemList)
        items.addAll(featureButtonItemList)

        adapter.submitList(items)
    }

    fun onSaveInstanceState(bundle: Bundle?) {
        // With a null bundle nothing is saved, so a later restore would lack its keys.
        if (bundle == null) {
            return
        }

        bundle.putSerializable(INITIAL_VALUES_KEY, initialToggleValues)
        bundle.putSerializable(INITIAL_RADIO_VALUES_KEY, initialRadioValues)

        // Read from the live items rather than a snapshot, so clear-session choices made on this
        // screen survive recreation.
        val clearValues = featureDropDownItemList.map { it.featureName to it.shouldClearSession }.toMap()
        bundle.putSerializable(CLEAR_SESSION_VALUES_KEY, HashMap(clearValues))

        bundle.putSerializable(FEATURE_DROP_DOWN_EXPANDED_CACHE, featureDropDownExpandedCache)
    }

    override fun onDebugFeatureItemDropdownExpanded(model: DebugFeatureDropDownItem, expanded: Boolean) {
        // Records the latest state by feature name, so repeated events for the same dropdown just
        // overwrite it.
        featureDropDownExpandedCache[model.featureName] = expanded
    }

    private fun toggleSettingChanged(featureItem: DebugFeatureToggleItem): Boolean {
        // A missing snapshot entry yields null, which never equals a read value, so that item
        // counts as changed.
        return initialToggleValues[featureItem.featureName] != featureItem.readFunc()
    }

    private fun radioSettingChanged(featureItem: DebugFeatureRadioItem): Boolean {
        return initialRadioValues[featureItem.featureName] != featureItem.readFunc()
    }

    /**
     * A toggle with requiresClearSession whose snapshot is false and which now reads true makes
     * this return true. Dropdowns count by their shouldClearSession flag alone, whether or not
     * anything changed.
     */
    fun anyRequiresClearSession() =
        featureToggleItemList.any { it.requiresClearSession && toggleSettingChanged(it) } ||
            featureRadioItemList.any { it.requiresClearSession && radioSettingChanged(it) } ||
            featureDropDownItemList.any { it.shouldClearSession }

    fun onBackPressed(app: AlarmApplication) {
        // Only items whose value now differs from the snapshot get their callback, toggles before
        // radio items; unchanged items are skipped.
        featureToggleItemList.filter { toggleSettingChanged(it) }.forEach { it.onBackPressedFunc(app) }
        featureRadioItemList.filter { radioSettingChanged(it) }.forEach { it.onBackPressedFunc(app) }
    }
}
