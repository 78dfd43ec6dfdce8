/*
 * Mutable StrategyModel holding a zoom level and a map LatLng target.
 */
package evtaRex

import com.google.android.gms.maps.model.LatLng
import strategy.StrategyModel

data class OnCameraIdleStrategyModel(
    var zoom: Float,
    var target: LatLng
): StrategyModel
