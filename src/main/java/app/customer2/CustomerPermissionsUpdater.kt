package app.customer2

import android.os.Bundle
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.http.HttpException2
import app.torvavio.RequestClient
import app.ambient.data.SystemGroupStore
import app.ambient.data2.SessionManager2
import app.teldezo.MwsRequest
import app.security.WebRequest
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import app.webservice.permissions.GetCustomerPermissionsRequest
import com.lorvirio.alarmmobile.android.feature.msa.webservice.response.GetCustomerPermissionsResponse

/**
 * Fetches customer permissions and notifies a [CustomerPermissionsListener] about the selected customer.
 */
class CustomerPermissionsUpdater(
    alarmApp: AlarmAppContract,
    requestProcessor: RequestClient,
    private val msaManager: SystemGroupStore
) : ViewCallbacks.ViewDispatcher {

    /**
     * The client reports back to this object, so its responses arrive through onResponse below.
     */
    private val client = CustomerPermissionsClient(alarmApp, requestProcessor, this)

    /**
     * While null, finished requests produce no callback at all.
     */
    private var listener: CustomerPermissionsListener? = null

    /**
     * Stores the timestamp of the last permissions request.
     * Responses carrying another timestamp belong to outdated requests and are ignored.
     * Initially set to a negative value to indicate that no request has been made yet.
     */
    private var lastRequestTimestamp: Long = -1L

    /**
     * Adds a timestamp to the provided [Bundle] to keep track of when a request or operation was initiated.
     *
     * @param extraData The [Bundle] to which the timestamp will be added under the key `EXTRA_TIMESTAMP`.
     * @return The timestamp (in milliseconds since January 1, 1970, UTC) that was added to the [Bundle].
     *         This correlates with the key `EXTRA_TIMESTAMP` in the [Bundle].
     */
    private fun putTimestamp(extraData: Bundle): Long {
        val timestamp = System.currentTimeMillis()
        // isCurrentRequest reads this same key, so both places must use the same name.
        extraData.putLong("EXTRA_TIMESTAMP", timestamp)
        return timestamp
    }

    private fun handleResponse(response: GetCustomerPermissionsResponse, extraData: Bundle?) {
        // A response from an earlier request is dropped without calling onUpdateFailed, so the
        // listener hears only about the latest one.
        if (isCurrentRequest(extraData)) {
            listener?.apply {
                dispatchResponse(response, extraData)
            }
        }
    }

    /**
     * Checks run in order and the first one that fails returns. The listener therefore gets
     * exactly one callback, either failure or selection.
     */
    private fun dispatchResponse(response: GetCustomerPermissionsResponse, extraData: Bundle?) {

        // Ensure the `CustomerPermissionItem` from the response is not null.
        // If it is null, log an error and notify the listener of the failure.
        val customerPermissionItem = response.selectedCustomerPermissions
        if (customerPermissionItem == null) {
            Logger2.logError("CustomerPermissionItem is null")
            listener?.onUpdateFailed()
            return
        }

        // Check that the permissions within the customer permission item are not null or empty.
        // If they are, log an error and notify the listener of the failure.
        val permissions = customerPermissionItem.permissions
        if (permissions.isNullOrEmpty()) {
            Logger2.logError("Permission items are null or empty")
            listener?.onUpdateFailed()
            return
        }

        // Ensure the customer ID in the customer permission item is valid (positive).
        // If it is not valid, log an error and notify the listener of the failure.
        val selectedCustomerId = customerPermissionItem.customerId
        // Zero and negative ids count as invalid, so only ids from 1 upward reach the listener.
        if (selectedCustomerId < 1) {
            Logger2.logError("Invalid customer id: $selectedCustomerId")
            listener?.onUpdateFailed()
            return
        }

        // Notify the listener that the customer was successfully selected with the valid customer ID
        listener?.onCustomerSelected(selectedCustomerId, extraData)
    }

    /**
     * Checks if the provided [Bundle] contains the timestamp of the current request.
     *
     * This method is used to determine if the response corresponds to the most recent
     * request based on the timestamp stored in the [Bundle].
     *
     * @param extraData The [Bundle] containing additional data related to the response.
     * @return `true` if the timestamp in the [Bundle] matches the timestamp of the last request,
     * indicating that this is the current request; `false` otherwise.
     */
    private fun isCurrentRequest(extraData: Bundle?): Boolean {
        // Return false if the 'extraData' Bundle is null as it cannot contain a valid timestamp.
        extraData ?: return false

        // Retrieve the timestamp from the extras in the Bundle. If the key is not found, use -1.
        val timestamp = extraData.getLong(
            "EXTRA_TIMESTAMP",
            -1L
        )

        // Compare the extracted timestamp with the last known request timestamp. Returns true if they match,
        // indicating that the response is to the latest request.
        return lastRequestTimestamp == timestamp
    }

//region Controller

    override fun restoreState(extraData: Bundle?) {
    }

    override fun showFragmentWithState(extraData: Bundle?) {
    }

    /**
     * Only permission responses are handled; every other response type is ignored.
     */
    override fun <T : ResponseBase> showResultWithState(response: T?, extraData: Bundle?) {
        when (response) {
            is GetCustomerPermissionsResponse -> handleResponse(response, extraData)
        }
    }

    override fun <T : WebRequest<*>> showDialogWithCallback(request: T) {
    }

    override fun <T : ResponseBase> showWebServiceProgress(response: T?, extraData: Bundle?) {
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {
    }

    override fun <T : WebRequest<*>> showDialogWithListener(requestClass: T, httpException: HttpException2) {
    }

    override fun showMessage(requestClass: String?) {
    }

//endregion

//region Controller Listener

    fun setListener(customerPermissionsUpdatedListener: CustomerPermissionsListener?) {
        // The client is resumed on every call, even when the new listener is null.
        client.onResume()

        this.listener = customerPermissionsUpdatedListener
    }

    fun clearListener() {
        // Pauses the client when the listener is removed, mirroring setListener.
        client.onPause()

        this.listener = null
    }

    /**
     * Fetches permissions only for the customers that [SystemGroupStore.isCustomerEnabled] does not report as enabled.
     */
    suspend fun updateBatchPermissions(ids: List<Int>) {
        // Enabled customers are filtered out first. If all of them are enabled, the client gets an
        // empty list and sends nothing.
        client.fetchBatchPermissions(ids.filter { !msaManager.isCustomerEnabled(it) })
    }

    fun updatePermissions(customerId: Int, extraData: Bundle) {
        // The stamp is taken before the branch, so the enabled path also makes any still-pending
        // response for an earlier request stale. The caller's Bundle is changed in place.
        lastRequestTimestamp = putTimestamp(extraData)

        when (msaManager.isCustomerEnabled(customerId)) {
            // Enabled customers are answered at once, without a request. If no listener is set,
            // nothing is reported.
            true -> listener?.onCustomerSelected(customerId, extraData)
            false -> client.fetchPermissions(customerId, extraData)
        }
    }

//endregion

//region Controller Client

    /**
     * Extends [BaseController] for the purpose of handling [GetCustomerPermissionsRequest] calls.
     */
    class CustomerPermissionsClient(
        alarmApp: AlarmAppContract,
        requestProcessor: RequestClient,
        listener: ViewCallbacks.ViewDispatcher
    ) : BaseController(alarmApp, requestProcessor, listener) {

        /**
         * Checks if the given request class name matches the [GetCustomerPermissionsRequest] class.
         *
         * @param requestClass The name of the request class to check.
         * @return `true` if the request class name matches `GetCustomerPermissionsRequest`, `false` otherwise.
         */
        override fun canHandle(requestClass: String): Boolean {
            // A null requestClass never matches, because the canonical name of a top-level class
            // is not null.
            return GetCustomerPermissionsRequest::class.java.canonicalName == requestClass
        }

        /**
         * Fetches permissions for a list of customer IDs.
         *
         * The calls are made one after the other.
         *
         * @param customerIds The list of customer IDs for which permissions are to be fetched.
         */
        suspend fun fetchBatchPermissions(customerIds: List<Int>) {
            val deferredPermissions = ArrayList<GetCustomerPermissionsResponse>(customerIds.size)
            // Each call is awaited inside this suspend function before the next id is sent.
            for (csId in customerIds) {
                val request = GetCustomerPermissionsRequest(csId)
                deferredPermissions.add(serviceCaller.sendMwsRequest(request))
            }
        }

        /**
         * Creates and submits a customer permissions request to [SessionManager2].
         *
         * @param targetCustomerId The customer ID for which permissions are being requested.
         */
        fun fetchPermissions(targetCustomerId: Int, extraData: Bundle) {
            val request = GetCustomerPermissionsRequest(targetCustomerId)

            // extraData goes with the callback, so the timestamp is there to compare when the
            // response comes back.
            val callback = MwsRequest(
                request,
                router,
                extraData,
            )
            // The callback is attached before submitting, so a response cannot arrive without it.
            request.setListener(callback)

            SessionManager2()
                .submitRequest(request)
        }

    }

//endregion

    companion object
}
