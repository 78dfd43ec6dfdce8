/*
 * Fence screen actions, carried out by AddEditFencePresenter2 through network requests.
 */
package app.geofence2

import app.controller.ViewCallbacks

interface AddEditFenceView2: ViewCallbacks {
    fun requestFences(customerId: Int)
    fun saveFence(addEditFenceParams: AddEditFenceParams)
}
