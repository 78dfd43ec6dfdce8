/*
 * Converts web-service car items into view models in the same order. Each item gets the same
 * customer id and its own presentation params, built from the same permission flag and cache.
 */
package app.cars2

import app.cache2.BoundedCache
import app.cars.CarItemViewModel
import app.ui.card.PresentableParams
import com.lorvirio.alarmmobile.android.feature.cars.webservice.response.CarItem

object CarItemMapper {

    @JvmStatic
    fun mapCars(carItems: List<CarItem>, customerId: Int, hasWritePermission: Boolean, resourcesCollection: BoundedCache<*>): List<CarItemViewModel> =
        carItems.map {
            CarItemViewModel(customerId, it, PresentableParams(hasWritePermission, resourcesCollection))
        }

}
