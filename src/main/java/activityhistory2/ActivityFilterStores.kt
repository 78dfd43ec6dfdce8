/*
 * Holds three lazily built filter stores, each an ActivityHistoryFilterPreferences over the same
 * private preferences file, using a different ActivityHistoryDataSource and the app context.
 * resetAll clears all three stores, so its first call builds any store not yet created.
 */
package activityhistory2

import app.core2.AppHolder

object ActivityFilterStores {
    val primaryStore: ActivityFilterView by lazy { createMainStore() }
    val secondaryStore: ActivityFilterView by lazy { createAlarmStore() }
    val tertiaryStore: ActivityFilterView by lazy { createOtherStore() }

    fun resetAll() {
        primaryStore.notifyFiltersChanged()
        secondaryStore.notifyFiltersChanged()
        tertiaryStore.notifyFiltersChanged()
    }

    private fun createMainStore(): ActivityFilterView =
        ActivityHistoryFilterPreferences(AppHolder().getAppInstance().context)

    private fun createAlarmStore(): ActivityFilterView =
        ActivityHistoryFilterPreferences.createDefault(AppHolder().getAppInstance().context)

    private fun createOtherStore(): ActivityFilterView =
        ActivityHistoryFilterPreferences.createRemote(AppHolder().getAppInstance().context)
}
