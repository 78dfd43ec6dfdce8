/*
 * Turns fence view calls into network requests passed to BaseController.sendRequest. saveFence
 * builds an AddEditFenceRequest from AddEditFenceParams, and requestFences builds a
 * GetGeoFenceRadiusSizeSettingsRequest for one customer. canHandle reports true for exactly those
 * two request classes and false for every other one.
 */
package app.geofence2

import app.controller.BaseController
import app.controller.ViewCallbacks.ViewDispatcher
import app.core2.AlarmAppContract
import nordevio.request.AddEditFenceRequest
import nordevio.request.GetGeoFenceRadiusSizeSettingsRequest
import app.torvavio.RequestClient

open class AddEditFencePresenter2(
        application: AlarmAppContract?,
        requestProcessor: RequestClient,
        listener: ViewDispatcher?): BaseController(
        application,
        requestProcessor,
        listener
),
        AddEditFenceView2
{
    override fun saveFence(addEditFenceParams: AddEditFenceParams) {
        // Field-for-field copy, in the request's parameter order.
        sendRequest(AddEditFenceRequest(
                addEditFenceParams.customerId,
                addEditFenceParams.fenceId,
                addEditFenceParams.fenceName,
                addEditFenceParams.centerLatitude,
                addEditFenceParams.centerLongitude,
                addEditFenceParams.insideRadius)
        )
    }

    // What is sent is the geofence radius size settings request, and the customer id is its only
    // argument.
    override fun requestFences(customerId: Int) {
        sendRequest(
                GetGeoFenceRadiusSizeSettingsRequest(
                        customerId = customerId
                )
        )
    }

    // Matches on canonical class names, so requestClass must be the fully qualified name; a simple
    // name such as "AddEditFenceRequest" returns false.
    override fun canHandle(requestClass: String): Boolean =
            (GetGeoFenceRadiusSizeSettingsRequest::class.java.canonicalName == requestClass) ||
                    (AddEditFenceRequest::class.java.canonicalName == requestClass)
}
