/*
 * Maps ids, names and parameter objects onto request objects for GartaNia, geo device and
 * onboarding calls. GartaNiaClient and GeoDeviceClient call these factories and then send what
 * they return; no factory checks or changes its inputs.
 */
package gartania

import ambient.device.AmbientDevicePropertyItem
import ambient.requests.AddGartaNiaEventRequest
import ambient.requests.SetGartaNiaPermissionsRequest
import ambient.requests.SetDeviceFenceLinksRequest
import ambient.requests.UpdateDevicePropertiesRequest
import dorveno.AddAmbientGartaNiaEventRequestParams
import dorveno.SetAmbientGartaNiaPermissionsRequestParams
import app.care.CareSessionFactory
import talsaren.SetTalsaRenOnboardingStatusRequest
import nordevio.request.GetGeoLocationSettingsRequest
import nordevio.request.RegisterGeoDeviceRequest

/**
 * Only wraps its arguments in request objects. It extends CareSessionFactory, which supplies the
 * create used by GartaNiaClient.getGartaNiaData.
 */
class GartaNiaRequestBuilder : CareSessionFactory() {

    /**
     * Wraps the params object as it is; nothing is copied or checked.
     */
    fun createAddEventRequest(params: AddAmbientGartaNiaEventRequestParams): AddGartaNiaEventRequest {
        return AddGartaNiaEventRequest(params)
    }

    /**
     * Builds a GetGeoLocationSettingsRequest from the customer id alone.
     */
    fun createParticipantsRequest(customerId: Int): GetGeoLocationSettingsRequest {
        return GetGeoLocationSettingsRequest(customerId)
    }

    /**
     * deviceName must be non-null here, although GeoDeviceClient.registerGeoDevice accepts a
     * nullable name and forwards it to its delegate rather than to this factory.
     */
    fun createRegisterGeoDeviceRequest(customerId: Int, deviceName: String): RegisterGeoDeviceRequest {
        return RegisterGeoDeviceRequest(customerId, deviceName)
    }

    /**
     * Builds a SetDeviceFenceLinksRequest from the two ids. GartaNiaClient.loadGartaNia
     * sends this result.
     */
    fun createGetDataRequest(customerId: Int, gartaNiaId: Int): SetDeviceFenceLinksRequest {
        return SetDeviceFenceLinksRequest(customerId, gartaNiaId)
    }

    /**
     * Wraps params unchanged; GartaNiaClient.setGartaNiaPermissions sends the result.
     */
    fun createSetPermissionsRequest(params: SetAmbientGartaNiaPermissionsRequestParams): SetGartaNiaPermissionsRequest {
        return SetGartaNiaPermissionsRequest(params)
    }

    /**
     * The three ints reach the request in the same order;
     * GeoDeviceClient.setTalsaRenOnboardingStatus is the caller.
     */
    fun createSetOnboardingStatusRequest(
        customerId: Int,
        gartaNiaId: Int,
        onboardingStatus: Int
    ): SetTalsaRenOnboardingStatusRequest {
        return SetTalsaRenOnboardingStatusRequest(customerId, gartaNiaId, onboardingStatus)
    }

    /**
     * The list is passed as given, so an empty list still yields a request.
     */
    fun createSetDevicePropertiesRequest(customerId: Int, deviceProperties: List<AmbientDevicePropertyItem>): UpdateDevicePropertiesRequest {
        return UpdateDevicePropertiesRequest(customerId, deviceProperties)
    }
}
