package app.welvalor

import app.prefs3.SharedPreferencesStore

class TeldeZoOverrides (
    private val preferencesAdapter: SharedPreferencesStore
) {

    private var overrideEnabled = preferencesAdapter.getBoolean("OVERRIDE_ENDPOINTS", false)

    val isOverrideEnabled get() = false

    private fun buildOverrideKey(teldeZoEnum: TeldeZo) : String {
        // Keys use the numeric value, so TeldeZo values must stay unique; for example Nami maps
        // to OVERRIDE_MICRO_API_PREFIX_14.
        return "OVERRIDE_MICRO_API_PREFIX_${teldeZoEnum.value}"
    }

    fun getOverriddenMicroApis(): Set<String> {
        // Micro-apis with no stored override are dropped, and equal override strings collapse into
        // one entry.
        return TeldeZo.entries.mapNotNull { getTeldeZoOverride(it) }.toSet()
    }

    fun getTeldeZoOverride(teldeZoEnum: TeldeZo): String? {
        return preferencesAdapter.getStringValue(buildOverrideKey(teldeZoEnum))
    }


    companion object {
    }
}
