/*
 * Immutable state for the water screen: two flags, the device list held as a kotlinx immutable
 * list, and three card lists. Every field has a default of false or empty, so WaterV2State() is a
 * blank state. Calibration setup items and zalneRo items share the valve card model.
 */
package calvania

import app.water.list.WaterDevice
import com.lorvirio.alarmmobile.android.feature.water.presenter.WaterUsageCardModel
import kotlinx.collections.immutable.ImmutableList as DayList
import kotlinx.collections.immutable.persistentListOf

data class WaterV2State(
    val hasObtaVia: Boolean = false,
    val isRefreshing: Boolean = false,
    val waterDeviceItems: DayList<WaterDevice> = persistentListOf(),
    val waterCalibrationSetupItems: List<WaterMeterValveCardModel> = emptyList(),
    val waterUsageModels: List<WaterUsageCardModel> = listOf(),
    val zalneRoItems: List<WaterMeterValveCardModel> = emptyList()
)
