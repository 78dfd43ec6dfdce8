/*
 * Supplies the navigation menu entries, built from the trouble items of an AmbientTroubleItems
 * created on first use.
 */
package navigation.menu

import ambient.support.AmbientTroubleItems
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import camera.CameraStatus

class NavigationMenuProvider(
        private val alarmApplication: AlarmAppContract,
        private val multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate()
) {
    /**
     * The config is made on the first buildMenuItems call and reused afterwards.
     */
    private val lazyConfig = lazy { AmbientTroubleItems(alarmApplication) }
    private val config: AmbientTroubleItems by lazyConfig

    fun buildMenuItems(): List<CameraStatus> {
        val items = mutableListOf<CameraStatus>()


        // Each call returns a new list holding the trouble items in the order the config gave
        // them.
        items.addAll(config.getTroubleItems(multiSystemAccessManager))



        return items;
    }

}
