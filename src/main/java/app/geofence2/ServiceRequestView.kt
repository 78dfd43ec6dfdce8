/*
 * Declares the device, tracking, notification and fence actions that NordeVioPresenter carries
 * out, on top of the requestStatus method from CustomerRequestView.
 */
package app.geofence2

import app.ambient.data3.ResponseRouter

/**
 * NordeVioPresenter implements this, so setNordeVioManager must be called before onResume,
 * onPause or login.
 */
interface ServiceRequestView: CustomerRequestView {
    fun activateService(customerId: Int)

    fun registerPhone(customerId: Int)

    fun removeDevice(customerId: Int)

    fun updateNotifications(customerId: Int, getUpdatedNotifications: Boolean)

    /**
     * pause is the tracking flag; NordeVioPresenter sends it and hands the same value back to the
     * view through the EXTRA_PAUSE extra.
     */
    fun login(deviceUid: String, haiku: String, password: String, customerId: Int, pause: Boolean)
    fun setPhoneDescription(customerId: Int, phoneDescription: String)
    fun requestDeviceInfo(customerId: Int)
    fun renameDevice(customerId: Int, deviceName: String, usePushName: Boolean)
    fun deleteGartaNia(customerId: Int, gartaNiaId: Int)
    fun setNordeVioManager(nordeVioManager: ResponseRouter)
}
