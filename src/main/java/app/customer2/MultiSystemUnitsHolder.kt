/*
 * Caches the sorted system list from a SystemGroupStore the first time it is asked for, and
 * decides whether more than one system exists.
 */
package app.customer2

import app.ambient.data.SystemGroupStore
import systems.SystemInfo

class MultiSystemUnitsHolder(multiSystemAccessManager: SystemGroupStore) {
  private val accessManager = multiSystemAccessManager
  /**
   * Loaded once on first access. Later changes in the store are not seen by this holder.
   */
  private val systemUnitsLazy = lazy { loadSystemUnits() }

  fun getSystemUnits(): List<SystemInfo> = systemUnitsLazy.value

  private fun loadSystemUnits(): List<SystemInfo> =
    accessManager.getSystemInfos().orEmpty()

  fun hasMultipleSystems(): Boolean {
    // In offline mode the answer comes from isInitialized and the cached list is not loaded.
    // Otherwise more than one cached system gives true.
    return if (accessManager.isOfflineMode()) { accessManager.isInitialized() } else getSystemUnits().size > 1
  }
}
