/*
 * Holds the six values of one fence save, which AddEditFencePresenter2.saveFence copies into an
 * AddEditFenceRequest in this same order.
 */
package app.geofence2

data class AddEditFenceParams(val customerId: Int,
                              val fenceId: Long,
                              val fenceName: String,
                              val centerLatitude: Double,
                              val centerLongitude: Double,
                              val insideRadius: Int)
